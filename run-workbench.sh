#!/bin/bash
# Starts the Eclipse IDE workbench (org.eclipse.ui.ide.workbench) with the kernel-aware plug-in and
# the stand-in bundle installed, on the current display (under xvfb-run where there is none), with a
# fresh workspace. The stand-in servants print the requests they receive on this terminal.
# The bundle list is the one Tycho resolved for the test runtime, so the build-and-test command of
# the README runs first when that runtime is missing.
set -euo pipefail
cd "$(dirname "$0")"
if [ -z "${DISPLAY:-}" ]; then exec xvfb-run -a -s "-screen 0 1280x1024x24" "$0" "$@"; fi
SRC=tests/target/work/configuration/config.ini
[ -f "$SRC" ] || ./mvnw verify
RUN=$PWD/target/run
rm -rf "$RUN"; mkdir -p "$RUN/configuration"
python3 - "$SRC" "$RUN" <<'PY'
import sys, re
src, run = sys.argv[1:]
props = dict(l.rstrip('\n').split('=', 1) for l in open(src) if '=' in l and not l.startswith('#'))
drop = re.compile(r'kernel\.aware\.tests|/org/eclipse/tycho/|/org/junit/|opentest4j|apiguardian')
bundles = [b for b in props['osgi.bundles'].split(',') if not drop.search(b)]
with open(run + '/configuration/config.ini', 'w') as f:
    f.write('osgi.bundles=' + ','.join(bundles) + '\nosgi.bundles.defaultStartLevel=4\n')
    f.write('osgi.framework=' + props['osgi.framework'] + '\neclipse.application=org.eclipse.ui.ide.workbench\n')
PY
LAUNCHER=$(grep -o '/[^,]*org.eclipse.equinox.launcher-[0-9.]*\.jar' "$SRC" | head -1)
exec java -jar "$LAUNCHER" -configuration "$RUN/configuration" -data "$RUN/workspace" \
     -application org.eclipse.ui.ide.workbench -nosplash -consoleLog "$@"
