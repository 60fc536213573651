#!/bin/bash
# Run by Maven at generate-sources: unpacks the aars that maven-dependency-plugin copied
# (classes into classes/ or test-classes/) and runs aapt over the app's and the aars' resources
# (R sources with final ids, and resources.ap_ for Robolectric). Usage: aar.sh BUILD_DIR R_DIR
set -euo pipefail
B=$1 R=$2
res=() pkgs=()
for kind in main test; do
    out=$B/classes; [ $kind = test ] && out=$B/test-classes
    mkdir -p "$out"
    for a in "$B"/aar-$kind/*.aar; do
        [ -e "$a" ] || continue
        d=$B/aar/$(basename "$a" .aar)
        rm -rf "$d"; mkdir -p "$d"
        unzip -qo "$a" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -e "$j" ]; then unzip -qo "$j" -d "$out" || [ $? = 11 ]; fi
        done
        [ $kind = main ] || continue
        if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
        pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    done
done
mkdir -p "$R"
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$R" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$B/resources.ap_"
