#!/usr/bin/env bash
# Puts the AARs that Maven copied to target/aars on the class path (their classes.jar unpacked into
# target/classes, test-only ones into target/test-classes), then builds R and the resource APK that
# Robolectric loads with Debian's aapt, from src/main/res and each AAR's res.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
exploded=$target/aar-exploded
mkdir -p "$exploded" "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/res-include"

unpack() { # aar, classes dir
    local aar=$1 classes=$2 name dir
    name=$(basename "$aar" .aar)
    dir=$exploded/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        # aapt v1 reads neither <id name=".."/> nor a format on an android: attribute.
        if [ -d "$dir/res" ]; then
            find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
                -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g'
        fi
        touch "$dir/.done"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    return 0
}

packages=()
resdirs=()
for aar in "$target"/aars/main/*.aar; do
    [ -f "$aar" ] || continue
    unpack "$aar" "$target/classes"
    dir=$exploded/$(basename "$aar" .aar)
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        resdirs+=(-S "$dir/res")
        packages+=("$pkg")
    fi
done
for aar in "$target"/aars/test/*.aar; do
    [ -f "$aar" ] || continue
    [ -f "$target/aars/main/$(basename "$aar")" ] && continue
    unpack "$aar" "$target/test-classes"
done

# androidx.core names android:attr/lStar (API 31), which the API 29 framework-res lacks: a tiny
# "android" package declaring it under its real id is passed as a second include.
lstar=$target/res-include/lstar
if [ ! -f "$lstar/lstar.apk" ]; then
    mkdir -p "$lstar/res/values"
    cat > "$lstar/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
    cat > "$lstar/res/values/attrs.xml" <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
    aapt package -f -x -M "$lstar/AndroidManifest.xml" -S "$lstar/res" -F "$lstar/lstar.apk" 2>/dev/null
fi

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-crunch \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" "${assets[@]}" \
    -I "$framework" -I "$lstar/lstar.apk" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" 2>&1 | grep -v -e 'entry count' -e 'entryCount' -e '^$' || true
[ -f "$target/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

# Robolectric reads the manifest, the resource APK and the package from this file.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.ixvolia.android
EOF
