#!/bin/sh
# The start command: ./start.sh script.txt [screenshot.png]
# Starts the back-office stand-in (127.0.0.1:8765) and the app under Robolectric, plays the script's user input
# (tap TEXT | tap @id/NAME | type TEXT | key ENTER | swipe right|left | wait MS), prints the visible text after each step and saves
# a screenshot (default target/screenshot.png). Example: ./start.sh stubs/backoffice/example-script.txt
set -e
[ -n "$1" ] || { echo "usage: ./start.sh script.txt [screenshot.png]" >&2; exit 2; }
script=$(realpath "$1")
shot=$(realpath -m "${2:-$(dirname "$0")/target/screenshot.png}")
cd "$(dirname "$0")"
exec mvn -B -ntp -q test -Dtest=StartCommand -Dsurefire.failIfNoSpecifiedTests=false \
    -Dpos.script="$script" -Dpos.screenshot="$shot"
