#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs it resolved (classes onto the class paths),
# compiles the app's and the libraries' resources with aapt, and tells Robolectric where they are.
set -euo pipefail
T=$PWD/target
X=$T/aar
G=$T/generated-sources/r
rm -rf "$X" "$G"
mkdir -p "$X" "$G" "$T/classes" "$T/test-classes/com/android/tools"
res=()
pkgs=()

unpack() { # list of AARs, classes dir
  for aar in $(tr ':' ' ' < "$1"); do
    d=$X/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
    if [ "$2" = "$T/classes" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt1 reads neither <id name=".."/> nor a format on an android: attr inside declare-styleable.
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
        -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*"[[:space:]]+(name="android:)/<attr \1/g' {} +
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
}
unpack "$T/aars.txt" "$T/classes"
unpack "$T/test-aars.txt" "$T/test-classes"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$G" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/app.apk"
# The committed R.java of the app stays; aapt's copy would clash with it.
rm "$G/com/garnorio/vpnxnxxfree/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.apk
android_custom_package=com.garnorio.vpnxnxxfree
EOF
