#!/usr/bin/env bash
# Packs src/main/res under the ids that R.java holds: public.xml is written from R.java, so the two never differ.
set -eu
cd "$(dirname "$0")"
mkdir -p target/ids/values
awk '/static final class/ { type = $5 }
     /static final int/ { name = $5; id = $7; sub(/;$/, "", id)
       printf "    <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, id
       if (type == "id") printf "    <item type=\"id\" name=\"%s\"/>\n", name }
     BEGIN { print "<resources>" } END { print "</resources>" }' \
    src/main/java/com/solnevik/anythirdlib/R.java > target/ids/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/ids \
    -I /usr/share/android-framework-res/framework-res.apk -F target/anythirdlib.ap_
