#!/usr/bin/env bash
# Called by the pom (exec-maven-plugin, phase generate-sources):
#   android-prep.sh <basedir> <build dir> [app-extra-packages a.b:c.d]   (extra packages get a full copy of the app R)
# maven-dependency-plugin has already copied every AAR of the dependency tree into <build>/aar/<scope>/.
# 1. unzip each AAR; its classes.jar (+libs/*.jar) goes into target/classes (test scope: target/test-classes),
#    which is how they reach the compile and test class paths.
# 2. patch AAR resources that Debian's aapt (v1) rejects but aapt2 accepts.
# 3. aapt: the app's R.java + R.txt and the resource APK Robolectric loads; then an R class per library.
set -euo pipefail
B=$1; T=$2; APPX=${3:-}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
X="$T/aar/unpacked"; GEN="$T/generated-sources/r"
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes"
RES=(); LIBS=()
# SmartRefreshLayout's AARs are built against android.support: jetify them to androidx first
for aar in "$T"/aar/*/io.github.scwang90.*.aar; do
  [ -f "$aar" ] || continue
  java -cp "$T/jetifier/*" "$B/build/Jetify.java" "$aar" "$aar.jetified" 2>/dev/null && mv "$aar.jetified" "$aar"
done
for aar in "$T"/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")"); d="$X/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  out="$T/classes"; [ "$scope" = test ] && out="$T/test-classes"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
  if [ -d "$d/res" ]; then
    # aapt v1: no <id name=".."/> shorthand; no format= on android: attrs (already defined); no forward @id/ refs
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    RES+=(-S "$d/res")
  fi
  # a library needs its own R class only if it has resources (R.txt also lists its dependencies' symbols)
  [ -s "$d/R.txt" ] && LIBS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)=$d/R.txt")
done
# TheRouter's AAR ships an empty a/TheRouterServiceProvideInjecter that its Gradle plugin would
# fill; the app's own copy (src/main/java/a/) takes its place
rm -f "$T/classes/a/TheRouterServiceProvideInjecter.class"
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${RES[@]}" \
  -I "$FW" -J "$GEN" -F "$T/resources.ap_" --output-text-symbols "$T/aar" ${APPX:+--extra-packages "$APPX"}
# Library R classes (like AGP): only the symbols in the library's R.txt, with the app's ids (from aapt's R.txt).
for lib in "${LIBS[@]}"; do
  pkg=${lib%%=*}
  # the sources hold these two library R classes already
  case $pkg in androidx.cardview|androidx.navigation.common) continue ;; esac
  mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" 'BEGIN { print "package " pkg ";\npublic final class R {\n  private R() {}" }
    NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); id[$2 " " $3] = v; next }
    ($2 " " $3) in id { if ($2 != t) { if (t != "") print "  }"; t = $2; print "  public static final class " t " {" }
                        print "    public static final " $1 " " $3 " = " id[$2 " " $3] ";" }
    END { if (t != "") print "  }"; print "}" }' "$T/aar/R.txt" "${lib#*=}" > "$GEN/${pkg//.//}/R.java"
done
