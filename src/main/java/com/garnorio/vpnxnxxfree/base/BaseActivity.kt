/*
 * Gives each screen a ready binding before its own onCreate code runs. ActivityServer, for
 * example, calls super.onCreate first and only then uses binding.
 */
package com.garnorio.vpnxnxxfree.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding named as VB through its static inflate(LayoutInflater) and shows its root,
 * so a screen only declares its binding type.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The class must extend BaseActivity directly with a concrete binding class. A subclass of
        // such a screen has a non-parameterized superclass, and this cast throws.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // invoke(null) calls the static inflate(LayoutInflater) that view binding generates for
        // each layout.
        @Suppress("UNCHECKED_CAST")
        binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(binding.root)
    }
}
