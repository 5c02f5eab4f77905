#!/usr/bin/env bash
# Unpacks each AAR that maven-dependency-plugin copied to target/aar/NAME/library.aar:
# classes.jar (an empty one where the AAR has no classes), res/ and AndroidManifest.xml.
set -euo pipefail
for dir in "$1"/*/; do
    [ -f "$dir/library.aar" ] || continue
    (cd "$dir" && jar xf library.aar && rm library.aar)
    [ -f "$dir/classes.jar" ] || (cd "$dir" && mkdir -p empty && jar cf classes.jar -C empty . && rmdir empty)
done
python3 "$(dirname "$0")/fix-aar-res.py" "$1"
touch "$1/.ready"
