#!/usr/bin/env bash
# Build step called by Maven (pom.xml, generate-sources): unpacks the AARs' classes where javac and
# surefire see them, links the AARs' and the app's resources with Debian's aapt2 into the
# resources apk that Robolectric reads, and makes the more-apps stand-in's TLS certificate.
# Argument: the stand-in's keystore password.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aapt $T/generated-sources/aapt
mkdir -p $T/aapt/flat $T/generated-sources/aapt $T/classes $T/test-classes/com/android/tools

overlays=()
packages=()
for aar in $T/aar-test/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aapt/aar/$name
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    # AARs that only the tests bring (Robolectric's androidx.test ones) go with the test classes
    classes=$T/test-classes
    [ -f "$T/aar/$name.aar" ] && classes=$T/classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    if [ -d "$dir/res" ]; then
        aapt2 compile --dir "$dir/res" -o "$T/aapt/flat/$name.zip"
        overlays+=(-R "$T/aapt/flat/$name.zip")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

aapt2 compile --dir src/main/res -o $T/aapt/flat/app.zip

# Every resource that the committed R classes name keeps the id written there.
committed=$(find src/main/java -name R.java)
awk '/static final class/ { type = $5 }
     /static int [A-Za-z_0-9]+ = / && type != "styleable" {
         value = $6; sub(";", "", value)
         if (value !~ /^0x/) value = sprintf("0x%08x", value)
         print "com.talnotia.klaklokgame:" type "/" $4 " = " value
     }' $committed | sort -u > $T/aapt/stable-ids.txt

aapt2 link -o $T/aapt/resources.ap_ -I $FRAMEWORK \
    --manifest src/main/AndroidManifest.xml -A src/main/assets \
    --auto-add-overlay "${overlays[@]}" -R $T/aapt/flat/app.zip \
    --stable-ids $T/aapt/stable-ids.txt --non-final-ids \
    --java $T/generated-sources/aapt --extra-packages "$(IFS=:; echo "${packages[*]}")"

# The committed R classes stay the app's own: drop aapt's copies of them.
for r in $committed; do
    rm -f "$T/generated-sources/aapt/${r#src/main/java/}"
done

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/aapt/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
EOF

# The more-apps stand-in's certificate for its host name, and the store that the app trusts it by.
store=$T/moreapps
if [ ! -f $store/trust.p12 ]; then
    mkdir -p $store
    keytool -genkeypair -keystore $store/server.p12 -storepass "$1" -alias server -keyalg RSA \
        -dname CN=apps.studio.example -ext SAN=dns:apps.studio.example -validity 3650 2>/dev/null
    keytool -exportcert -keystore $store/server.p12 -storepass "$1" -alias server -file $store/server.cer
    keytool -importcert -noprompt -keystore $store/trust.p12 -storepass "$1" -alias server -file $store/server.cer
fi
