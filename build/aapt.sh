#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied into target/aar and target/test-aar.
# Puts each AAR's classes into target/classes or target/test-classes, and has Debian's aapt compile
# the app's resources with the AARs' into target/resources.ap_ (for Robolectric) and make R for the
# app and each AAR of the app.
set -euo pipefail
cd "$(dirname "$0")/../target"
mkdir -p classes test-classes generated-sources/r
res=(-S ../src/main/res)
packages=()
unpack() { # aar, folder for its classes
  dir=${1%.aar}
  mkdir -p "$dir" && (cd "$dir" && jar xf "../${1#*/}")
  if [ -f "$dir/classes.jar" ]; then (cd "$2" && jar xf "../$dir/classes.jar"); fi
}
for aar in test-aar/*.aar; do unpack "$aar" test-classes; done
for aar in aar/*.aar; do
  unpack "$aar" classes
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r -F resources.ap_ --extra-packages "$extra"
