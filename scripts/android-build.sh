#!/usr/bin/env bash
# Build step run by Maven (generate-sources): what the Android Gradle plugin would do here.
#  1. copies src/main/java to target/build-src, less the files that README.md keeps out of the build;
#  2. unpacks each AAR's classes into target/classes (test AARs into target/test-classes) and collects its res/ and assets/;
#  3. runs Debian's aapt once: R for com.renbera.general and every library package, and target/resources.ap_;
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
rm -rf "$t/classes" "$t/build-src" "$t/aar-res" "$t/assets" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/aar-res" "$t/assets" "$t/generated-sources/r"

cp -r "$base/src/main/java" "$t/build-src"
sed -n '/^## Out of the build/,/^## [^O]/p' "$base/README.md" | grep -o '^- `src/main/java/[^`]*`' | tr -d '`' | cut -c3- |
  while read -r f; do rm -f "$t/build-src/${f#src/main/java/}"; done

packages=()
res_dirs=()
unpack() {  # unpack AAR $1 into classes dir $2
  local aar=$1 out=$2 name tmp
  name=$(basename "$aar" .aar)
  tmp="$t/aar-tmp/$name"
  rm -rf "$tmp"; mkdir -p "$tmp"
  unzip -qo "$aar" -d "$tmp"
  [ -f "$tmp/classes.jar" ] && unzip -qo "$tmp/classes.jar" -d "$out" -x 'META-INF/*'
  for j in "$tmp"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*'; done
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    mv "$tmp/res" "$t/aar-res/$name"
    res_dirs+=(-S "$t/aar-res/$name")
  fi
  [ -d "$tmp/assets" ] && cp -r "$tmp/assets/." "$t/assets/"
  packages+=("$(grep -o 'package="[^"]*"' "$tmp/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
}
for a in "$t"/aars/*.aar; do unpack "$a" "$t/classes"; done
for a in "$t"/test-aars/*.aar; do [ -f "$a" ] && [ ! -f "$t/aars/$(basename "$a")" ] && unpack "$a" "$t/test-classes"; done
packages+=(androidx.databinding.library androidx.databinding.library.baseAdapters)
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^$' | sort -u | paste -sd:)

[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$t/assets/"
aapt package -f --no-crunch --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${res_dirs[@]}" -A "$t/assets" \
  -m -J "$t/generated-sources/r" --custom-package com.renbera.general --extra-packages "$extra" \
  -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.renbera.general
EOF

# The replacement server (stubs/server): its hosts resolve to this machine, and its certificate, made
# for those hosts, is what the tests trust.
rm -f "$t/stub-server.p12" "$t/stub-trust.p12"
san=$(sed 's/^/dns:/' "$base/stubs/server/hosts" | paste -sd,)
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=platform.example -ext "SAN=$san" \
  -keystore "$t/stub-server.p12" -storetype PKCS12 -storepass changeit -keypass changeit 2>/dev/null
keytool -exportcert -alias stub -keystore "$t/stub-server.p12" -storepass changeit -rfc -file "$t/stub-server.pem" 2>/dev/null
keytool -importcert -noprompt -alias stub -file "$t/stub-server.pem" -keystore "$t/stub-trust.p12" -storetype PKCS12 \
  -storepass changeit 2>/dev/null
sed "s/^/${STUB_SERVER_ADDRESS:-127.0.0.1} /" "$base/stubs/server/hosts" > "$t/hosts"
