#!/bin/bash
# The aapt step of the build (run by Maven in generate-sources, see ../shared/BUILD.md):
# unpacks the AARs, compiles src/main/res with the libraries' resources through Debian's aapt,
# keeps the ids of the given R.java, and points Robolectric at the result.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aarx $T/libres $T/pinned $T/generated-sources/aapt
mkdir -p $T/aarx $T/libres $T/pinned/values $T/generated-sources/aapt $T/classes $T/test-classes/com/android/tools

resdirs=() pkgs=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" -d $T/aarx/$name
  [ -f $T/aarx/$name/classes.jar ] && unzip -qo $T/aarx/$name/classes.jar -d $T/classes
  if [ -d $T/aarx/$name/res ] && [ -n "$(ls -A $T/aarx/$name/res)" ]; then
    cp -r $T/aarx/$name/res $T/libres/$name
    rm -rf $T/libres/$name/*-v31
    find $T/libres/$name -path '*/values*/*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find $T/libres/$name -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    resdirs+=(-S $T/libres/$name)
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aarx/$name/AndroidManifest.xml | head -1)
  if [ -s $T/aarx/$name/R.txt ] && [ "$pkg" != androidx.recyclerview ]; then pkgs+=("$pkg"); fi
done

# Pin the given R.java ids: every id is declared here; other resources only where src/main/res
# defines them. R.anim is left out: aapt keeps type 0x01 for attr.
R=src/main/java/com/prirera/app/R.java
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  awk '/static final class/ {type=$5} /public static int/ {sub(/;/,""); print type, $4, $6}' $R |
  while read -r type name id; do
    res=$name
    [ "$type" = style ] && res=${name//_/.}
    hex=$(printf '0x%08x' "$id")
    case $type in
      anim) continue ;;
      id) echo "  <item type=\"id\" name=\"$res\"/>" ;;
      *) { grep -qs "<$type name=\"$res\"" src/main/res/values*/*.xml || ls src/main/res/$type*/$res.*; } \
           >/dev/null 2>&1 || continue ;;
    esac
    echo "  <public type=\"$type\" name=\"$res\" id=\"$hex\"/>"
  done
  echo '</resources>'
} > $T/pinned/values/public.xml

aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -S src/main/res "${resdirs[@]}" -S $T/pinned \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/aapt -F $T/resources.ap_
rm -f $T/generated-sources/aapt/com/prirera/app/R.java

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.prirera.app
EOF
