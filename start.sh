#!/bin/sh
# Starts the Eclipse IDE workbench with this plug-in installed. Run `xvfb-run -a mvn -B verify` first:
# this reuses the bundle list of its test run, with the built jar in place of the test classes.
set -e
cd "$(dirname "$0")"
ini=target/work/configuration/config.ini
dir=target/eclipse
mkdir -p $dir
sed -e '/^osgi\.dev=/d' -e 's/,reference\\:file\\:[^,]*_test_fragment_[^,]*//' \
	-e "s#\\(reference\\\\:file\\\\:$PWD\\)\\(,\\|\$\\)#\\1/target/com.fenvavio.redtracepreview-1.0.0-SNAPSHOT.jar\\2#" $ini > $dir/config.ini
launcher=$(grep -o '/[^,]*/org\.eclipse\.equinox\.launcher-[^,]*\.jar' $ini)
exec java -jar "$launcher" -clean -configuration $dir -data $dir/ws -application org.eclipse.ui.ide.workbench -consoleLog "$@"
