#!/usr/bin/env bash
# The Android part of the build, run by Maven in generate-sources:
# 1. unpacks each AAR (copied to target/aar-files) and its classes into target/classes;
# 2. compiles src/main/res with the AARs' res/ through Debian's aapt into target/resources.apk;
# 3. writes R for the app package, for the packages the code imports R from, and for each library;
# 4. lays out the compile set: src/main/java less the files named in build/excluded.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r

# 1. AARs
res_dirs=()
for aar in $T/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/MANIFEST.MF'
    done
    # aapt 10 rejects a format on android: attrs (constraintlayout)
    [ -f "$dir/res/values/values.xml" ] && sed -i -E 's#(<attr) format="[^"]*" (name="android:)#\1 \2#g' "$dir/res/values/values.xml"
    touch "$dir/.done"
  fi
done
# library res in priority order: material, appcompat, constraintlayout first, then the rest
ordered=$(ls -d $T/aar/material-* $T/aar/appcompat-[0-9]* $T/aar/constraintlayout-* 2>/dev/null; ls -d $T/aar/*/ | sed 's#/$##')
seen=" "
for d in $ordered; do
  case "$seen" in *" $d "*) continue;; esac
  seen="$seen$d "
  [ -d "$d/res" ] || continue
  # AARs whose res hold nothing but <id> tags (lifecycle, savedstate) are left out; res/values/lib_ids.xml declares those ids
  if [ "$(find "$d/res" -type f | wc -l)" = 1 ] && [ -f "$d/res/values/values.xml" ] \
     && ! grep -vqE '^\s*(<\?xml[^>]*>|<resources[^>]*>|</resources>|<item [^>]*type="id"[^>]*/>|<id [^>]*/>)?\s*$' "$d/res/values/values.xml"; then
    continue
  fi
  res_dirs+=(-S "$d/res")
done

# 2. aapt
rm -rf $T/apk-gen && mkdir -p $T/apk-gen
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" "${assets[@]}" \
  -I $FRAMEWORK -F $T/resources.apk -J $T/apk-gen --output-text-symbols $T/apk-gen

# 3. R classes
libs=""
for d in $T/aar/*/; do
  [ -f "$d/AndroidManifest.xml" ] && [ -f "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  libs="$libs $pkg=$d/R.txt"
done
python3 build/gen_r.py $T/apk-gen/R.txt $T/generated-sources/r build/r-packages.txt $libs

mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=cl.wom.transformacion.appwommobile
PROPS

# 4. compile set
rm -rf $T/src-set && mkdir -p $T/src-set
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) > $T/all-sources.txt
grep -vE '^\s*(#|$)' build/excluded.txt | awk '{print $1}' | sort > $T/excluded-paths.txt
comm -23 $T/all-sources.txt $T/excluded-paths.txt > $T/compile-set.txt
(cd src/main/java && tar -cf - -T ../../../$T/compile-set.txt) | tar -xf - -C $T/src-set
echo "compile set: $(wc -l < $T/compile-set.txt) of $(wc -l < $T/all-sources.txt) files"
