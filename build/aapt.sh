#!/usr/bin/env bash
# Build step run by the pom (generate-sources): puts the unpacked AARs' classes into
# target/classes, runs Debian's aapt over src/main/res and the AARs' res, and writes the R classes,
# the resource package and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# packages whose R.java the first commit holds under src/main/java
OWN_R="com.google.firebase com.google.firebase.crashlytics com.google.firebase.crashlytics.ktx
com.google.firebase.ktx com.google.firebase.messaging.ktx com.google.firebase.sessions com.google.maps.android"

mkdir -p "$T/classes" "$T/aar-res" "$T/generated-sources/r"
res_args=(-S src/main/res)
packages=()
for file in "$T"/aars/*.aar; do
  name=$(basename "$file" .aar)
  aar="$T/aars/$name"
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  if [ -f "$aar/classes.jar" ] && [ ! -f "$T/classes/.aar-$name" ]; then
    unzip -qo "$aar/classes.jar" -x 'META-INF/MANIFEST.MF' -d "$T/classes"
    touch "$T/classes/.aar-$name"
  fi
  if [ -d "$aar/res" ]; then
    if [ ! -d "$T/aar-res/$name" ]; then
      cp -r "$aar/res" "$T/aar-res/$name"
      # three textual fixes that Debian's aapt (API 29) needs in newer AAR resources
      find "$T/aar-res/$name" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
        -e 's/(<attr name="android:[^"]*")\s+format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*"\s+(name="android:)/<attr \1/g' {} +
      find "$T/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i -e 's/="@id\//="@+id\//g' {} +
    fi
    res_args+=(-S "$T/aar-res/$name")
  fi
  pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$pkg" ] && ! grep -qxF "$pkg" <<<"$(tr ' ' '\n' <<<"$OWN_R")"; then
    packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

rm -rf "$T/generated-sources/r"/*
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"

# BuildConfig, from the build's settings (the pom's properties)
urls=""
for url in ${SERVER_URLS:-}; do urls+="\"$url\", "; done
cat > "$T/generated-sources/r/welratec/trakzee/BuildConfig.java" <<JAVA
package welratec.trakzee;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "welratec.trakzee";
  public static final String VERSION_NAME = "${VERSION_NAME:-1.0}";
  public static final String[] SERVER_URL_ARRAY = {${urls%, }};
}
JAVA

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=welratec.trakzee
PROPS
