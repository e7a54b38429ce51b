#!/bin/bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# copied every AAR to target/aar/<groupId>.<artifactId>.aar (all scopes also to target/aar-test/).
#  1. AAR classes.jar (+ libs/*.jar) -> target/classes (test-only AARs -> target/test-classes)
#  2. aapt 1: app res + all AAR res + manifest -> target/resources.ap_ (ids pinned by public.xml)
#  3. library R classes (from each AAR's R.txt) compiled into target/classes; the app keeps its
#     own committed R.java
#  4. target/test-classes/com/android/tools/test_config.properties for Robolectric
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
B=$(cd "${1:-.}" && pwd); T=$B/target
FW=/usr/share/android-framework-res/framework-res.apk
[ -f $FW ] || { echo "missing $FW: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p $T/classes $T/test-classes/com/android/tools
unjar() { unzip -qo "$1" -d "$2"; }
javac -nowarn -d $T/tools $B/tools/ResIds.java
resids() { java -cp $T/tools ResIds "$@"; }

# aapt 1 forces type 0x01 = attr: hand it a public.xml with the type pinned at 0x01 moved aside,
# then permute the type ids back in the apk and the generated R (tools/ResIds.java)
rm -rf $T/app-res && cp -r $B/src/main/res $T/app-res
# public.xml: every resource of the committed R.java that res/ holds keeps R.java's id
resids public $B/src/main/java/com/zenlerex/pdf/translator/R.java $B/src/main/res $T/public.xml
perm=$(resids prepare $T/public.xml $T/app-res/values/public.xml)
fixup() {  # aapt2-only syntax -> aapt 1 (in place, on copies under target/)
  # <id name=".."/>, format= on android: attr references, 30% dimens
  find $1 -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  # aapt 1 wants an id created before it is referenced: every @id/ in layouts etc. becomes @+id/
  find $1 -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
}
rm -rf $T/app-res/*-v3[1-9]* $T/app-res/*-v[4-9][0-9]*
fixup $T/app-res
res=(-S "$T/app-res"); libres=($T/app-res); aars=()
rm -rf $T/assets && mkdir -p $T/assets; [ -d $B/src/main/assets ] && cp -r $B/src/main/assets/. $T/assets/
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -qo $a 'classes.jar' 'libs/*' 'res/*' 'assets/*' R.txt AndroidManifest.xml -d $d 2>/dev/null || true
  [ -d $d/assets ] && cp -rn $d/assets/. $T/assets/
  [ -f $d/classes.jar ] && unjar $d/classes.jar $T/classes
  for j in $d/libs/*.jar; do [ -f "$j" ] && unjar "$j" $T/classes; done
  if [ -d $d/res ]; then
    rm -rf $d/res/*-v3[1-9]* $d/res/*-v[4-9][0-9]*   # newer than the API-29 framework-res: drop
    fixup $d/res
    res+=(-S "$d/res"); libres+=("$d/res")
  fi
  aars+=($d)
done
for a in $T/aar-test/*.aar; do   # test-scope-only AARs (androidx.test:monitor ...)
  if [ ! -f $T/aar/$(basename $a) ]; then
    d=${a%.aar}; unzip -qo $a classes.jar -d $d; unjar $d/classes.jar $T/test-classes
  fi
done

resids fixres "${libres[@]}"   # <macro> (material >= 1.6), android:lStar (core >= 1.7)
rm -rf $T/r-gen $T/r-lib && mkdir -p $T/r-gen
assets=(-A "$T/assets")   # the app's assets and the libraries' (pdfbox-android's glyph lists)
aapt package -f --auto-add-overlay --no-version-vectors \
  -M $B/src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I $FW \
  -F $T/resources.ap_ -J $T/r-gen --output-text-symbols $T/r-gen
resids remap $T/resources.ap_ $perm $T/r-gen
# the app's R is the committed one (aapt's stays in target/r-gen/R.java, not compiled); library R
# classes: each AAR's R.txt symbols with the final ids (styleable X_android_lStar -> X_lStar slot)
resids rclasses $T/r-gen/R.txt $T/r-lib "${aars[@]}"
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/r-lib -name R.java)

# the only keys Robolectric 4.18.1 reads (assets come from the apk, -A above)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.zenlerex.pdf.translator
P
