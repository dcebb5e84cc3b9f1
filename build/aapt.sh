#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (Maven puts no AAR on a class path): each one's classes.jar into the
# class folder, then builds the app's resources with Debian's aapt over the app's res and every AAR's res:
# R.java for com.weldavio and each AAR's package, and the resources apk (with src/main/assets) that Robolectric reads.
# Called by pom.xml: aapt.sh BASEDIR TARGET_DIR
set -euo pipefail
base=$1 target=$2
unpack() { # unpack AAR_FILES_DIR CLASSES_DIR
  for aar in "$1"/*.aar; do
    dir="$target/aar/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
      # exit code 11: the jar holds nothing but META-INF
      [ ! -f "$dir/classes.jar" ] || unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/*' || [ $? = 11 ]
    fi
  done
}
unpack "$target/aar-files" "$target/classes"
unpack "$target/test-aar-files" "$target/test-classes"
args=() pkgs=()
for file in "$target"/aar-files/*.aar; do
  dir="$target/aar/$(basename "$file" .aar)"
  [ -d "$dir/res" ] || continue
  args+=(-S "$dir/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
  -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" --extra-packages "$extra"
# the first commit holds com.weldavio.Manifest already, as aapt writes it from the manifest's permission
rm -f "$target/generated-sources/r/com/weldavio/Manifest.java"
