#!/bin/sh
set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
for a in target/aar/*.aar; do
  unzip -qo $a -d ${a%.aar}; unzip -qo ${a%.aar}/classes.jar -d target/classes
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $(printf ' -S %s' target/aar/*/res) \
  -I /usr/share/android-framework-res/framework-res.apk -J target -F target/app.ap_
for p in com.quatevel.charger $(sed -n 's/.*package="\([^"]*\)".*/\1/p' target/aar/*/AndroidManifest.xml | sort -u); do
  mkdir -p target/r/$p; sed "s/^package .*/package $p;/" target/R.java >target/r/$p/R.java
done
javac -d target/classes target/r/*/R.java
mvn test
