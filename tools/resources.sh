#!/usr/bin/env bash
# Build step run by Maven in generate-sources:
#  1. copies src/main/java, less the files named in sources-excluded.txt, to target/app-src;
#  2. unpacks the AARs that maven-dependency-plugin copied (classes into target/classes, test AARs
#     into target/test-classes) and makes their resources readable by Debian's aapt v1;
#  3. packs the virtual container's plugin stand-in (stubs/plugin) into the host's assets, and
#     compiles the app's resources with theirs into the R classes and target/resources.apk (a
#     name the container's loader takes for the host APK);
#  4. turns the AIDL interfaces of src/main/aidl into Java;
#  5. writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
T=$ROOT/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar" "$T/gen-res/values" "$T/generated-sources/r"

# the AARs: classes on the class path, resources for aapt
unpack() { # aar, classes dir
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir/.done"
  fi
  if [ ! -f "$out/.aar-$name" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'module-info.class' 'META-INF/versions/*' 'META-INF/*.kotlin_module' 2>/dev/null || true
      # kotlinc finds a library's top-level functions (core-ktx's View.isVisible...) through its
      # .kotlin_module: keep each one, named after its AAR so that none overwrites another
      [ -f "$jar" ] && for m in $(unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 2>/dev/null); do
        mkdir -p "$out/META-INF"; m2=${m#META-INF/}; unzip -p "$jar" "$m" > "$out/META-INF/$name-${m2//\//_}"
      done || true
    done
    touch "$out/.aar-$name"
  fi
}
for aar in "$T"/aars/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/test-aars/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

python3 "$ROOT/tools/prepare.py" "$ROOT" "$T"

# AIDL interfaces (src/main/aidl) into Java, with Debian's aidl
rm -rf "$T/generated-sources/aidl"; mkdir -p "$T/generated-sources/aidl"
if [ -d "$ROOT/src/main/aidl" ]; then
  find "$ROOT/src/main/aidl" -name '*.aidl' -exec grep -lq '^interface' {} \; -print | while read -r f; do
    aidl --lang=java -I"$ROOT/src/main/aidl" -o"$T/generated-sources/aidl" "$f"
  done
fi

# the plugin stand-in, where the loaders look: assets/api/<module>, the container's (app/hotfix2)
# and the engine's (app/hotfix)
rm -rf "$T/assets"; mkdir -p "$T/assets/api"
aapt package -f -M "$ROOT/stubs/plugin/AndroidManifest.xml" -A "$ROOT/stubs/plugin/assets" -I "$FRAMEWORK" \
  -F "$T/assets/api/a00.x4i.p2h.api" >/dev/null
cp "$T/assets/api/a00.x4i.p2h.api" "$T/assets/api/a01.x4i.p2h.api"

# aapt: app resources first, then the generated ids and pins, then each AAR's resources
args=(-S "$T/app-res" -S "$T/gen-res")
for d in "$T"/aar-res/*; do [ -d "$d/res" ] && args+=(-S "$d/res"); done
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${args[@]}" \
  -A "$T/assets" -J "$T/generated-sources/r" --extra-packages "$(cat "$T/extra-packages.txt")" \
  -F "$T/resources.apk" --min-sdk-version 21 --target-sdk-version 35 >"$T/aapt.log" 2>&1 \
  || { cat "$T/aapt.log"; exit 1; }

python3 "$ROOT/tools/prepare.py" "$ROOT" "$T" --after-aapt

cat >"$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=com.meta.box.party
EOF
