#!/usr/bin/env python3
"""Lays out the set of sources that the build compiles: every file of src/main/java that
src/build/sources.txt names (glob patterns relative to src/main/java, '**' for any depth; a line
starting with '-' takes files out again), and every source under stubs/java (the stand-ins).
Each file is linked into TARGET_SRC, which the pom hands to kotlinc and javac, so that the set
stays closed (javac's -sourcepath then sees no file that the list leaves out).

Usage: sources.py BASEDIR TARGET_SRC"""
import glob, os, shutil, sys

base, out = sys.argv[1], sys.argv[2]
java = os.path.join(base, 'src/main/java')
chosen = set()
for line in open(os.path.join(base, 'src/build/sources.txt')):
    line = line.split('#', 1)[0].strip()
    if not line:
        continue
    drop = line.startswith('-')
    pattern = line[1:].strip() if drop else line
    hits = {os.path.relpath(p, java) for p in glob.glob(os.path.join(java, pattern), recursive=True)
            if os.path.isfile(p) and p.endswith(('.java', '.kt'))}
    if not hits and not drop:
        sys.exit('sources.txt: nothing matches ' + pattern)
    chosen = chosen - hits if drop else chosen | hits
shutil.rmtree(out, ignore_errors=True)
for rel in sorted(chosen):
    dest = os.path.join(out, rel)
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    os.symlink(os.path.join(java, rel), dest)
stubs = os.path.join(base, 'stubs/java')
for p in glob.glob(os.path.join(stubs, '**/*.*'), recursive=True):
    if p.endswith(('.java', '.kt')):
        dest = os.path.join(out, os.path.relpath(p, stubs))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(p, dest)
print('sources.py: %d files of src/main/java in the build' % len(chosen))
