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
# android:lStar (API 31) is not in Debian's API 29 framework-res, so aapt leaves it out of the
# ColorStateListItem styleable that androidx.core reads when it inflates a color state list;
# Robolectric's framework (API 35) has it: put it back (0x01010647) with its index.
for r in $(grep -rl 'int\[\] ColorStateListItem = ' "$rdir"); do
    perl -0pi -e 's/(int\[\] ColorStateListItem = \{\s*0x010101a5, 0x0101031f, )/${1}0x01010647, /;
        s/(ColorStateListItem_alpha = )2;/${1}3;/; s/(ColorStateListItem_lStar = )3;/${1}4;/;
        s/(public static final int ColorStateListItem_android_alpha = 1;)/$1\n        public static final int ColorStateListItem_android_lStar = 2;/' "$r"
done
