#!/usr/bin/env bash
# Run by Maven (pom.xml, generate-sources). Unpacks the AARs that Maven copied to target/aars,
# puts their classes in target/classes, makes R and target/resources.apk with Debian's aapt
# from the app's res and assets and the libraries' res, and writes the test config that points
# Robolectric at the manifest and that apk.
set -euo pipefail
t=$PWD/target
rm -rf "$t/aar"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=(-S src/main/res)
pkgs=()
for a in "$t"/aars/*.aar; do
	d=$t/aar/$(basename "$a" .aar)
	mkdir -p "$d"
	(cd "$d" && jar xf "$a")
	if [ -f "$d/classes.jar" ]; then (cd "$t/classes" && jar xf "$d/classes.jar"); fi
	if [ -d "$d/res" ]; then
		res+=(-S "$d/res")
		pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
	fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
	--extra-packages "$(IFS=:; echo "${pkgs[*]}")" -A src/main/assets \
	-I /usr/share/android-framework-res/framework-res.apk \
	-J "$t/generated-sources/r" -F "$t/resources.apk"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=com.my.eternityproject
PROPS
