#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: unpack the AAR dependencies (their classes go on the
# class path), compile and link the app's resources with theirs through aapt2 into one resource apk,
# generate R for the app and every library package, and tell Robolectric where all of it is.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aars/x $T/aars/res

unpack() { # aar, class folder
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar); dir=$T/aars/x/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    touch "$dir/.done"
  fi
}

LIBS=() PKGS=(com.lanvitra.chartview)
for aar in $T/aars/main/*.aar; do
  unpack "$aar" $T/classes
  name=$(basename "$aar" .aar); dir=$T/aars/x/$name
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f $T/aars/res/$name.zip ] || aapt2 compile --dir "$dir/res" -o $T/aars/res/$name.zip
    LIBS+=(-R $T/aars/res/$name.zip)
  fi
done
for aar in $T/aars/test/*.aar; do [ -f "$aar" ] && unpack "$aar" $T/test-classes; done

rm -f $T/app-res.zip
aapt2 compile --dir src/main/res -o $T/app-res.zip
rm -rf $T/generated-sources/r/*
aapt2 link -o $T/resources.ap_ -I $FRAMEWORK --manifest src/main/AndroidManifest.xml \
  --java $T/generated-sources/r --auto-add-overlay -A src/main/assets \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" "${LIBS[@]}" -R $T/app-res.zip

root=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$T/resources.ap_
android_custom_package=us.lanvitra.androidapp
PROPS

# The stand-in server's update package: a real, tiny package whose manifest is one version above the app's.
code=$(sed -n 's/.*android:versionCode="\([0-9]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
mkdir -p $T/stand-in
printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="us.lanvitra.androidapp" android:versionCode="%s"/>\n' \
  $((code + 1)) > $T/stand-in/AndroidManifest.xml
aapt2 link -o $T/stand-in/app-latest.apk -I $FRAMEWORK --manifest $T/stand-in/AndroidManifest.xml
