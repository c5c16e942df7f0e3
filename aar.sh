#!/usr/bin/env bash
# Run by Maven at initialize. AndroidX's POMs are written for Gradle, so this fetches a pinned,
# closed set without its POMs' dependencies, unpacks the classes into target/classes and links
# the app's and the libraries' resources with Debian's aapt into target/res.apk for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
T=target/aar C=target/classes
[ -f $T/klar ] && exit 0
rm -rf $T && mkdir -p $T/res $T/gen $C/com/android/tools
for d in androidx.compose.ui:ui{,-geometry,-graphics,-text,-unit,-util,-test,-test-junit4}-android:1.9.3 \
  androidx.compose.runtime:runtime{,-saveable}-android:1.9.3 androidx.compose.runtime:runtime-annotation-jvm:1.9.3:jar \
  androidx.compose.foundation:foundation{,-layout}-android:1.9.1 androidx.compose.animation:animation{,-core}-android:1.9.1 \
  androidx.compose.material:material-ripple-android:1.8.1 androidx.compose.material3:material3-android:1.4.0 \
  androidx.activity:activity{,-compose}:1.10.1 androidx.core:core{,-ktx}:1.15.0 androidx.core:core-viewtree:1.0.0 \
  androidx.lifecycle:lifecycle-{runtime,runtime-compose,viewmodel,viewmodel-savedstate}-android:2.9.4 \
  androidx.lifecycle:lifecycle-livedata-core:2.9.4 androidx.lifecycle:lifecycle-common-jvm:2.9.4:jar \
  androidx.savedstate:savedstate{,-compose}-android:1.3.3 androidx.annotation:annotation-experimental:1.4.1 \
  androidx.annotation:annotation-jvm:1.9.1:jar androidx.collection:collection-jvm:1.5.0:jar \
  androidx.arch.core:core-runtime:2.2.0 androidx.arch.core:core-common:2.2.0:jar androidx.concurrent:concurrent-futures:1.2.0:jar \
  androidx.customview:customview-poolingcontainer:1.0.0 androidx.emoji2:emoji2:1.4.0 androidx.graphics:graphics-path:1.0.1 \
  androidx.interpolator:interpolator:1.0.0 androidx.tracing:tracing:1.2.0 androidx.versionedparcelable:versionedparcelable:1.1.1 \
  androidx.test:core:1.7.0 androidx.test:monitor:1.8.0 androidx.test.espresso:espresso-{core,idling-resource}:3.7.0 \
  androidx.test.ext:junit:1.3.0 androidx.test.services:storage:1.6.0 org.hamcrest:hamcrest-library:1.3:jar; do
  IFS=: read -r g a v t <<< "$d"
  items+="<artifactItem><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${t:-aar}</type></artifactItem>"
done
cat > $T/pom.xml <<EOF
<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>aar</artifactId><version>1</version>
<build><plugins><plugin><artifactId>maven-dependency-plugin</artifactId><version>3.8.1</version><configuration>
<outputDirectory>lib</outputDirectory><artifactItems>$items</artifactItems></configuration></plugin></plugins></build></project>
EOF
mvn -q -B -f $T/pom.xml dependency:copy
paket=() resurser=()
for f in $T/lib/*; do
  case $f in
    *.jar) unzip -qo "$f" -d $C ;;
    *.aar) x=$T/x; rm -rf $x; unzip -qo "$f" -d $x
      for j in $x/classes.jar $x/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $C; done
      paket+=("$(grep -o 'package="[^"]*"' $x/AndroidManifest.xml | cut -d'"' -f2)")
      if [ -d $x/res ]; then r=$T/res/$(basename "$f" .aar); mv $x/res "$r"; resurser+=(-S "$r"); fi ;;
  esac
done
# aapt 10 knows API 29: older forms for what later APIs added
find $T/res -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g; /<attr name="android:lStar"\/>/d' {} +
sed 's/android:dataExtractionRules="[^"]*"//' src/main/AndroidManifest.xml > $T/AndroidManifest.xml
aapt p -f -m --auto-add-overlay -M $T/AndroidManifest.xml -S src/main/res "${resurser[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/res.apk -J $T/gen \
  --extra-packages "$(IFS=:; echo "${paket[*]}")"
rm $T/gen/com/example/kanon/R.java
javac -nowarn -d $C $(find $T/gen -name R.java)
printf '%s\n' android_merged_manifest=src/main/AndroidManifest.xml android_resource_apk=target/res.apk \
  android_custom_package=com.example.kanon > $C/com/android/tools/test_config.properties
touch $T/klar
