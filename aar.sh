#!/usr/bin/env bash
# Build step (pom.xml, generate-sources): puts each AAR's classes.jar on the class path
# (target/classes) and compiles the app's resources with the AARs' into the package that
# Robolectric loads (target/resources.ap_), generating R for the app and for each AAR.
set -e
out=target
res=()
packages=()
mkdir -p $out/classes $out/generated-sources/r
for aar in $out/aars/*.aar; do
  dir=$out/aar/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -qq -o "$aar" classes.jar 'res/*' AndroidManifest.xml -d "$dir" || true
  [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -x 'META-INF/*' -d $out/classes
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $out/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F $out/resources.ap_
