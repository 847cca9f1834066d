#!/usr/bin/env bash
# Android part of the Maven build (pom.xml runs it first). Maven can't resolve AAR graphs, so the AARs that
# aar.lock pins are fetched flat, their classes unzipped where the compilers and surefire see them, and
# Debian's aapt makes R for the app and every library, the resources apk and Robolectric's test_config.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target/android
rm -rf target/classes target/test-classes $t target/generated-sources/r
mkdir -p $t/res target/classes target/test-classes/com/android/tools target/generated-sources/r
grep -v '^#' aar.lock | while read -r c s; do IFS=: read -r g a v <<<"$c"
  echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type>"
  echo "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
done >$t/deps
echo "<project><modelVersion>4.0.0</modelVersion><groupId>lock</groupId><artifactId>aars</artifactId><version>1</version>
<dependencies>$(cat $t/deps)</dependencies></project>" >$t/pom.xml
mvn -q -B -f $t/pom.xml dependency:copy-dependencies -Dmdep.prependGroupId=true -DoutputDirectory=aar
pkgs=com.branevio.devjams22
while read -r c s; do IFS=: read -r g a v <<<"$c"
  d=$t/$g.$a; out=target/classes; [ "$s" = test ] && out=target/test-classes
  unzip -q $t/aar/$g.$a-$v.aar -d $d
  for j in $d/classes.jar $d/libs/*.jar; do
    [ -f "$j" ] || continue
    rm -rf $t/x; unzip -q -o "$j" -d $t/x
    for f in $t/x/META-INF/services/*; do
      [ -f "$f" ] && mkdir -p $out/META-INF/services && cat "$f" >>$out/META-INF/services/${f##*/} && rm "$f"
    done
    cp -r $t/x/. $out/
  done
  [ -d $d/res ] && cp -r $d/res $t/res/$g.$a
  [ -s $d/R.txt ] && pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
done < <(grep -v '^#' aar.lock)
# aapt (v1) reads no aapt2 <id name="x"/>; the API 29 framework-res has no android:lStar, whose id (0x01010647
# in android-all) core's ColorStateListItem styleable must still carry in R
sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g; /<attr name="android:lStar"\/>/d' $t/res/*/values*/*.xml
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res \
  $(printf -- '-S %s ' $t/res/*) -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.apk --extra-packages "${pkgs#*:}"
sed -i -e '/int\[\] ColorStateListItem = {/,/};/s/0x0101031f, /0x0101031f, 0x01010647, /' \
  -e 's/ColorStateListItem_alpha = 2;/ColorStateListItem_alpha = 3;\n        public static final int ColorStateListItem_android_lStar = 2;/' \
  -e 's/ColorStateListItem_lStar = 3;/ColorStateListItem_lStar = 4;/' $(grep -rl ColorStateListItem target/generated-sources/r)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.branevio.devjams22\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/target/resources.apk" >target/test-classes/com/android/tools/test_config.properties
