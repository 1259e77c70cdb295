#!/usr/bin/env bash
# Build step run by Maven in generate-sources (pom.xml, maven-antrun-plugin).
# Maven copies the AARs into target/aar/{main,test}; here each is unpacked, its classes go on the
# class path (target/classes for the app, target/aar-test-classes for tests), and one aapt run
# links the app's res/ with every AAR's res/ into R (app and library packages) and
# target/resources.ap_, which Robolectric loads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
t=$top/target
mkdir -p "$t/classes" "$t/aar-test-classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

unpack() { # $1 = aar folder, $2 = class folder
  local aar d j
  while IFS= read -r aar; do
    d=$aar.d
    [ -d "$d" ] || unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2" || [ $? = 11 ]; fi # 11: an empty jar
    for j in "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2" || [ $? = 11 ]; fi
    done
  done < <(find "$1" -name '*.aar' 2>/dev/null | sort)
}
unpack "$t/aar/main" "$t/classes"
unpack "$t/aar/test" "$t/aar-test-classes"

res=(-S src/main/res)
pkgs=()
while IFS= read -r d; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done < <(find "$t/aar/main" -name '*.aar.d' -type d | sort)
extra=$(IFS=:; echo "${pkgs[*]}")

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.dalvivia.cbm
PROPS
