#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path (target/classes,
# target/test-classes for test-only ones), rewrites their resources for Debian's aapt, runs one `aapt package`
# for the app and every library package, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AAR=$T/aar
EX=$T/aar-unpacked
GEN=$T/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
PKG=code.name.monkey.retromusic

command -v aapt >/dev/null || { echo "aapt is missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW is missing: apt-get install -y android-framework-res" >&2; exit 1; }

stamp=$T/.android-prepared
newest=$(ls -t pom.xml src/main/AndroidManifest.xml $(find src/main/res $AAR build -type f) 2>/dev/null | head -1)
if [ -f "$stamp" ] && [ -f "$T/resources.ap_" ] && [ "$stamp" -nt "$newest" ] && [ -d $T/classes ]; then
  exit 0
fi

rm -rf "$EX" "$GEN" && mkdir -p "$EX" "$GEN" $T/classes $T/test-classes/com/android/tools
resargs=()
pkgs=()
ids=$EX/ids.txt
: > "$ids"
for f in "$AAR"/*.aar; do
  name=$(basename "$f" .aar)
  d=$EX/$name
  mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  dest=$T/classes
  case "$name" in monitor-*) dest=$T/test-classes ;; esac
  if [ -f "$d/classes.jar" ]; then
    unzip -q -o "$d/classes.jar" -d "$dest" -x 'META-INF/*'
    # Kotlin finds a library's top-level functions (toBitmap, createCab...) through its module file
    unzip -q -o "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$dest" 2>/dev/null || true
  fi
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/*'; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # Rewrites Debian's (Android 10) aapt needs
    find "$d/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr) format="[^"]*" (name="android:[^"]+")#\1 \2#g' \
      -e 's#(<attr) (name="android:[^"]+") format="[^"]*"#\1 \2#g'
    resargs+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
    [ -f "$d/R.txt" ] && awk '$2=="id"{print $3}' "$d/R.txt" >> "$ids"
  fi
done
mkdir -p "$EX/ids-res/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  sort -u "$ids" | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$EX/ids-res/values/aar_ids.xml"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$PKG" | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" -S "$EX/ids-res" \
  -I "$FW" -J "$GEN" -F "$T/resources.ap_" --extra-packages "$extra"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=$PKG
PROPS
touch "$stamp"
