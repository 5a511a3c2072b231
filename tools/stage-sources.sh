#!/usr/bin/env bash
# Copies src/main/java into a staged folder without the files listed in build-excludes.txt (files not yet
# mended); Kotlin and javac both compile the staged copy. usage: stage-sources.sh <java-dir> <excludes> <dest>
set -euo pipefail
SRC=$1; EXCLUDES=$2; DEST=$3
rm -rf "$DEST"; mkdir -p "$DEST"; cp -r "$SRC"/. "$DEST"/
[ -f "$EXCLUDES" ] && grep -v '^\s*\(#\|$\)' "$EXCLUDES" | while read -r f; do rm -f "$DEST/$f"; done
echo "stage-sources.sh: $(find "$DEST" -name '*.kt' -o -name '*.java' | wc -l) source files staged"
