#!/bin/sh
# The start command: ./start.sh [-Dname=value ...] script.txt [more-script.txt ...] [screenshot.png]
# Starts the back-office stand-in (127.0.0.1:8765) and the app under Robolectric, plays the script's user input
# (tap TEXT | tap @id/NAME | type TEXT | key ENTER | swipe right|left | wait MS | signal NAME | await NAME), prints the
# visible text after each step and saves a screenshot (default target/screenshot.png). Example: ./start.sh stubs/backoffice/example-script.txt
# Several scripts run side by side, one device (JVM) each, sharing the back office: their lines are prefixed with the
# script's name, their screenshots are target/NAME.png, and signal/await order their steps. Example (pay at the table):
#   ./start.sh stubs/backoffice/transfer-register-script.txt stubs/backoffice/transfer-table-script.txt
# -D options go on to the run: -Dpos.log=true shows the app's log (the default printer writes each receipt line there).
# -Dpos.card=approve|decline|cancel sets what the stand-in card terminal and the Dejavoo host (127.0.0.1:8780) answer.
set -e
[ -n "$1" ] || { echo "usage: ./start.sh [-Dname=value ...] script.txt [more-script.txt ...] [screenshot.png]" >&2; exit 2; }
here=$(cd "$(dirname "$0")" && pwd)
opts=
n=0
for a; do case "$a" in -D*) opts="$opts $a" ;; *.png) shot=$(realpath -m "$a") ;; *) n=$((n + 1)) script=$(realpath "$a") ;; esac; done
run() { mvn -B -ntp -q -f "$here/pom.xml" "$@" $opts -Dtest=StartCommand -Dsurefire.failIfNoSpecifiedTests=false; }
if [ $n -eq 1 ]; then
    run test -Dpos.script="$script" -Dpos.screenshot="${shot:-$here/target/screenshot.png}"
    exit
fi
mvn -B -ntp -q -f "$here/pom.xml" test-compile
rm -rf "$here/target/start-signals"
for a; do
    case "$a" in -D*|*.png) continue ;; esac
    name=$(basename "$a" .txt)
    (run surefire:test -Dpos.script="$(realpath "$a")" -Dpos.screenshot="$here/target/$name.png" 2>&1 | sed -u "s/^/$name: /") &
done
wait
