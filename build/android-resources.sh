#!/usr/bin/env bash
# Run by Maven in generate-sources. Puts the AARs that copy-dependencies left in target/aars on the
# class path (their classes.jar and libs/*.jar unpacked into target/classes, test-only ones into
# target/test-classes), makes R for the app and the AARs' packages with Debian's aapt, packs the
# resources Robolectric loads, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/aar" && mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/android" "$T/generated-sources/r"
res_args=() packages=()
unpack() { # $1 the AAR, $2 where its classes go, $3 "res" to use its resources
  local d="$T/aar/$(basename "$1" .aar)"
  mkdir -p "$d" && unzip -qo "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  [ "$3" = res ] || return 0
  if [ -d "$d/res" ]; then
    # aapt v1 rejects <id name="x"/> and format= on android: attrs; rewrite both in a copy.
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"\s+(name="android:)#<attr \1#g' {} +
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}
for a in "$T"/aars/main/*.aar; do unpack "$a" "$T/classes" res; done
for a in "$T"/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$a")" ] || unpack "$a" "$T/test-classes" no
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${res_args[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/android/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/android/resources.ap_
android_custom_package=com.nortaza.rafalemaxtvtvboxapp
PROPS
