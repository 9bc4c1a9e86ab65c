/*
 * Shows dialog_base in the AlertDialog style, with each setter filling one of its views.
 */
package com.garnorio.vpnxnxxfree.widget

import android.app.Dialog
import android.content.Context
import com.garnorio.vpnxnxxfree.R
import com.garnorio.vpnxnxxfree.databinding.DialogBaseBinding

/** A title, a description and two buttons on dialog_base. */
class BaseDialog(context: Context) : Dialog(context, R.style.AlertDialog) {
    /**
     * Inflated while the object is built, so init and every setter can use it.
     */
    private val binding = DialogBaseBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
    }

    /**
     * Writes to dialogTitle instead of the window title the base Dialog would use.
     */
    override fun setTitle(title: CharSequence?) {
        binding.dialogTitle.text = title
    }

    fun setDescription(description: String) {
        binding.dialogDescription.text = description
    }

    fun setPositiveButton(text: String, onClick: () -> Unit) {
        binding.dialogButtonPositive.text = text
        // A click does not close the dialog by itself, so onClick has to dismiss it. Each call
        // replaces the earlier listener.
        binding.dialogButtonPositive.setOnClickListener { onClick() }
    }

    fun setNegativeButton(text: String, onClick: () -> Unit) {
        binding.dialogButtonNegative.text = text
        binding.dialogButtonNegative.setOnClickListener { onClick() }
    }
}
