#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after copy-dependencies has put the AARs in
# target/aars/main and target/aars/test. Unpacks each AAR's classes into target/classes (test-only
# ones into target/test-classes), then links src/main/res with every AAR's res through Debian's aapt
# into target/resources.ap_, which Robolectric loads. R.java is written only for the library
# packages: the app's and androidx.fragment's R classes are committed under src/main/java.
# Usage: link-resources.sh <framework-res.apk> <folder for the generated R.java files>
set -euo pipefail
shopt -s nullglob
framework=$1
gen=$2
cd "$(dirname "$0")"
out=target/aar-unpacked
rm -rf "$out" "$gen"
mkdir -p "$out" "$gen" target/classes target/test-classes

res_args=()
packages=()
for aar in target/aars/main/*.aar target/aars/test/*.aar; do
    name=$(basename "$aar" .aar)
    scope=$(basename "$(dirname "$aar")")
    [ "$scope" = test ] && [ -e "target/aars/main/$name.aar" ] && continue
    dir=$out/$name
    unzip -q -o "$aar" -d "$dir"
    classes=target/classes
    [ "$scope" = test ] && classes=target/test-classes
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
    [ "$scope" = main ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt1 reads no aapt2 shorthand <id name="x"/> in values files.
        find "$dir/res" -name '*.xml' -path '*/values*' \
            -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        res_args+=(-S "$dir/res")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    case "$package" in
        com.dordarel.pocketbankmanager|androidx.fragment|"") ;;
        *) packages+=("$package") ;;
    esac
done

extra=$(IFS=:; echo "${packages[*]:1}")
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$framework" -F target/resources.ap_ -J "$gen" \
    --custom-package "${packages[0]}" --extra-packages "$extra"
