#!/bin/bash
# Starts the app: the server stand-in on 127.0.0.1 and the app in Robolectric from its launcher,
# then reads one command a line from standard input (see README.md).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile < /dev/null
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test < /dev/null > /dev/null
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" com.priralia.onlink.Start
