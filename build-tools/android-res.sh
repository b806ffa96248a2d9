#!/bin/bash
# Run by Maven in generate-sources (pom.xml). From the AARs that Maven copied to target/aar and
# target/aar-test it puts:
#   target/classes, target/test-classes  the AARs' classes (so on the compile and test class paths)
#   target/app.ap_               the AARs' resources and the app's own, linked by aapt2
#   target/generated-sources/r   the app's R (the R of every library package with resources is
#                                compiled into target/classes)
# Work already done for an unchanged AAR is kept.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AAPT2=${AAPT2:-aapt2}

# unpack DIR AAR... : the classes.jar and libs/*.jar of each AAR into DIR (once per AAR change),
# keeping META-INF/*.kotlin_module (Kotlin needs them to see the libraries' top-level functions).
unpack() {
  local dir=$1; shift
  local stamp=$T/$(basename "$dir").aar-stamp
  if [ -f "$stamp" ] && [ -z "$(find "$@" -newer "$stamp")" ]; then return; fi
  mkdir -p "$dir"
  for aar in "$@"; do
    rm -rf $T/aar-tmp; unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d $T/aar-tmp 2>/dev/null || true
    for j in $T/aar-tmp/classes.jar $T/aar-tmp/libs/*.jar; do
      [ -f "$j" ] || continue
      # exit code 11: an excluded name not in this jar
      unzip -q -o "$j" -d "$dir" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' \
        'META-INF/versions/*' 'module-info.class' 2>/dev/null || [ $? = 11 ]
    done
  done
  rm -rf $T/aar-tmp
  touch "$stamp"
}
unpack $T/classes $T/aar/*.aar
unpack $T/test-classes $T/aar-test/*.aar

# Resources: compile each AAR's res/ once, note its package; then the app's res/ and link.
mkdir -p $T/res-lib
links=() packages=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  zip=$T/res-lib/$name.zip pkgf=$T/res-lib/$name.pkg
  if [ ! -f "$pkgf" ] || [ "$aar" -nt "$pkgf" ]; then
    rm -rf $T/res-tmp; mkdir -p $T/res-tmp
    unzip -q -o "$aar" 'res/*' AndroidManifest.xml -d $T/res-tmp 2>/dev/null || true
    rm -f "$zip"
    if [ -d $T/res-tmp/res ] && [ -n "$(find $T/res-tmp/res -type f)" ]; then
      "$AAPT2" compile --dir $T/res-tmp/res -o "$zip"
    fi
    sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/res-tmp/AndroidManifest.xml | head -1 > "$pkgf"
    rm -rf $T/res-tmp
  fi
  if [ -f "$zip" ]; then links+=(-R "$zip"); packages+=("$(cat "$pkgf")"); fi
done

rm -f $T/res-app.zip
"$AAPT2" compile --dir src/main/res -o $T/res-app.zip
ids=()
[ -f src/main/stable-ids.txt ] && ids=(--stable-ids src/main/stable-ids.txt)
rm -rf $T/r-all $T/generated-sources/r
"$AAPT2" link -I $T/android-all-12.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${links[@]}" -R $T/res-app.zip "${ids[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  --java $T/r-all --output-text-symbols $T/R.txt.new -o $T/app.ap_

# The app's R is compiled with the sources; the libraries' R (the same table under each package
# name) are compiled here, only when the table has changed.
mkdir -p $T/generated-sources/r/com/lansanex/pro
mv $T/r-all/com/lansanex/pro/R.java $T/generated-sources/r/com/lansanex/pro/
if ! cmp -s $T/R.txt.new $T/R.txt; then
  javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/r-all -name R.java)
  mv $T/R.txt.new $T/R.txt
fi
rm -rf $T/r-all $T/R.txt.new
