#!/usr/bin/env bash
# Build step run by Maven at generate-sources (pom.xml, exec-maven-plugin):
# unpacks the classes of each AAR dependency onto the class path (compile-scope AARs into
# target/classes, test-scope ones into target/test-classes), then has Debian's aapt make R
# for this app and for each AAR that has resources, and the resources apk that Robolectric loads.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/tmp1" "$target/tmp2" "$target/aar-x"

unpack() { # $1 scope, $2 classes dir
  [ -d "$target/aar/$1" ] || return 0
  find "$target/aar/$1" -name '*.aar' | sort | while read -r aar; do
    rel="${aar#"$target/aar/$1/"}"; x="$target/aar-x/$(dirname "$rel" | tr / .)"
    if [ ! -d "$x" ] || [ "$aar" -nt "$x" ]; then
      rm -rf "$x"; mkdir -p "$x"; unzip -qo "$aar" -d "$x"
    fi
    for jar in "$x/classes.jar" "$x"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    if [ "$1" = compile ] && [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
      echo "$x" >> "$target/aar-x/with-res.txt"
    fi
  done
}
rm -f "$target/aar-x/with-res.txt"
unpack compile "$target/classes"
unpack test "$target/test-classes"

args=() pkgs=()
if [ -f "$target/aar-x/with-res.txt" ]; then
  while read -r x; do
    args+=(-S "$x/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  done < "$target/aar-x/with-res.txt"
fi
extra=""
[ ${#pkgs[@]} -gt 0 ] && extra="$(IFS=:; echo "${pkgs[*]}")"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" ${extra:+--extra-packages "$extra"} \
  -F "$target/eshop.ap_"
