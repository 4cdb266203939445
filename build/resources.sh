#!/usr/bin/env bash
# Links src/main/res with the AARs' resources (aapt 1), writes R for the app and every library
# package into target/generated-sources/r, the resource apk Robolectric reads, and puts the AARs'
# classes on the class path (target/classes). Called by the pom in generate-sources.
set -euo pipefail
framework="$1"; app_package="$2"
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aarx" "$t/aar-res" "$t/assets" "$t/generated-sources/r"
mkdir -p "$t/aarx" "$t/aar-res" "$t/assets" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
packages=()
res_args=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aarx/$name"
  mkdir -p "$dir"
  unzip -qo "$aar" classes.jar AndroidManifest.xml 'res/*' -d "$dir" 2>/dev/null || true
  unzip -qo "$aar" 'assets/*' -d "$t" 2>/dev/null || true
  [ -f "$dir/classes.jar" ] && unzip -qqo "$dir/classes.jar" -d "$t/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null || true
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$t/aar-res/$name"
    python3 build/fix_aar_res.py "$t/aar-res/$name"
    res_args+=(-S "$t/aar-res/$name")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages+=("$pkg")
  fi
done
extra=$(cat build/r-packages.txt | grep -v '^#' | tr '\n' ':')$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A "$t/assets" -I "$framework" -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --custom-package "$app_package" --extra-packages "$extra"
python3 build/patch_r.py "$t/generated-sources/r"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOT
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$app_package
EOT
