#!/usr/bin/env bash
# Makes the R classes and the compiled resources with Debian's aapt:
# pribedor.carrot.production.R and com.dordavel.channel.plugin.android.R from src/main/res,
# and the R class of each unpacked AAR that has resources (all share one id space).
# Also writes the test_config.properties that lets Robolectric load those resources.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
rdir=$target/generated-sources/r
rm -rf "$rdir" && mkdir -p "$rdir" "$target/test-classes/com/android/tools"
args=(-S "$base/src/main/res")
packages=com.dordavel.channel.plugin.android
# co.ab180.airbridge.R: the ad-attribution SDK is not served (stand-in in stubs/app), but app code
# takes merged library resource ids (play-services ones) through its R class.
packages="$packages:co.ab180.airbridge"
for aar in "$target"/aar/*/; do
    [ -f "$aar/AndroidManifest.xml" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
    [ -d "$aar/res" ] && args+=(-S "$aar/res")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${args[@]}" \
    $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) \
    --extra-packages "$packages" -J "$rdir" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=pribedor.carrot.production
PROPS
