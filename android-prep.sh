#!/bin/bash
# Called by exec-maven-plugin (see pom.xml). Usage: android-prep.sh main|test <basedir> <build dir>
#  main: unpack target/aars/main/*.aar, put each classes.jar (+ libs/*.jar) into target/classes;
#        Debian's aapt: R.java (final ids) for the app and for every library that needs an R class,
#        target/resources.ap_ (binary manifest, resources.arsc, res/, assets/) for Robolectric,
#        and target/test-classes/com/android/tools/test_config.properties pointing at it.
#  test: put the classes.jar of target/aars/test/*.aar (androidx.test:monitor...) into target/test-classes.
# Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail
MODE=$1
BASE=$(cd "$2" && pwd)
OUT=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in unzip aapt; do
  command -v $tool >/dev/null || { echo "$tool missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done

extract() { # extract <zip> <dest dir>, without META-INF
  mkdir -p "$2"
  # exit 11 = "nothing matched": no META-INF to leave out, or the zip held only META-INF
  # (support-v4 28.0.0's classes.jar is empty); its stderr would only say "caution: ... not matched"
  unzip -qq -o "$1" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? -eq 11 ]
}

unpack_classes() { # unpack_classes <dir with *.aar> <class output dir>
  local aar d j
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    rm -rf "$d"; extract "$aar" "$d"
    if [ -f "$d/classes.jar" ]; then extract "$d/classes.jar" "$2"; fi
    for j in "$d"/libs/*.jar; do if [ -e "$j" ]; then extract "$j" "$2"; fi; done
  done
}

if [ "$MODE" = test ]; then
  unpack_classes "$OUT/aars/test" "$OUT/test-classes"
  exit 0
fi

[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
AARS=$OUT/aars/main
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_
CFG=$OUT/test-classes/com/android/tools/test_config.properties
unpack_classes "$AARS" "$OUT/classes"

res_args=(-S "$BASE/src/main/res")   # the first -S wins on duplicates: app resources first
pkgs=()                              # library packages that need their own R class
for d in "$AARS"/*/; do
  d=${d%/}
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  need_r=false
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); need_r=true; fi
  # ...or its code refers to <pkg>.R (grep without -q: no SIGPIPE under pipefail)
  if [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -a "${pkg//.//}/R\$" >/dev/null; then need_r=true; fi
  if $need_r && [[ " ${pkgs[*]} " != *" $pkg "* ]]; then pkgs+=("$pkg"); fi
done
asset_args=(); [ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")
extra=(); [ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")

rm -rf "$GEN"; mkdir -p "$GEN" "$(dirname "$CFG")"
# --auto-add-overlay: library values-*/ files add resources (without it: "appears in overlay
# but not in the base package"); --no-version-vectors: keep vectors as they are (as AGP does
# for the support library); no --non-constant-id, so every R field is a final constant.
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${res_args[@]}" "${asset_args[@]}" "${extra[@]}" \
  -J "$GEN" -F "$APK"

# the app keeps its own checked-in Manifest.java (the permission class aapt writes): use that one
for f in $(cd "$GEN" && find . -name Manifest.java); do
  if [ -f "$BASE/src/main/java/$f" ]; then rm "$GEN/$f"; fi
done

pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
cat > "$CFG" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$pkg
PROPS
echo "android-prep: R for $pkg ${pkgs[*]}; resources in $APK"
