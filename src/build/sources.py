#!/usr/bin/env python3
"""Lays out the set of sources that the build compiles: every file of src/main/java that the lists
in src/build/sources/*.txt name (glob patterns relative to src/main/java, '**' for any depth; a line
starting with '-' takes files out of that list's own set again; the sets of the lists are joined), and every source under stubs/java (the stand-ins).
Each file is linked into TARGET_SRC, which the pom hands to kotlinc and javac, so that the set
stays closed (javac's -sourcepath then sees no file that the lists leave out). The tests of
src/test/java are linked into TARGET_TEST_SRC the same way.
EXTRA_LIST (a file in the same form) and EXTRA_TESTS (a folder of tests) add work in progress to a
local build (mvn -Dsources.extra=FILE -Dtests.extra=DIR); both may be empty.

Usage: sources.py BASEDIR TARGET_SRC TARGET_TEST_SRC [EXTRA_LIST [EXTRA_TESTS]]"""
import glob, os, shutil, sys

base, out, test_out = sys.argv[1:4]
extra_list = sys.argv[4] if len(sys.argv) > 4 else ''
extra_tests = sys.argv[5] if len(sys.argv) > 5 else ''
java = os.path.join(base, 'src/main/java')
lists = sorted(glob.glob(os.path.join(base, 'src/build/sources/*.txt'))) + ([extra_list] if extra_list else [])
chosen = set()
for name in lists:
    own = set()
    for line in open(name):
        line = line.split('#', 1)[0].strip()
        if not line:
            continue
        drop = line.startswith('-')
        pattern = line[1:].strip() if drop else line
        hits = {os.path.relpath(p, java) for p in glob.glob(os.path.join(java, pattern), recursive=True)
                if os.path.isfile(p) and p.endswith(('.java', '.kt'))}
        if not hits and not drop:
            sys.exit('%s: nothing matches %s' % (name, pattern))
        own = own - hits if drop else own | hits
    chosen |= own


def link_tree(root, dest_root):
    for p in glob.glob(os.path.join(root, '**/*.*'), recursive=True):
        if p.endswith(('.java', '.kt')):
            dest = os.path.join(dest_root, os.path.relpath(p, root))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            if not os.path.lexists(dest):
                os.symlink(os.path.abspath(p), dest)


for d in (out, test_out):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
for rel in sorted(chosen):
    dest = os.path.join(out, rel)
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    os.symlink(os.path.join(java, rel), dest)
link_tree(os.path.join(base, 'stubs/java'), out)
link_tree(os.path.join(base, 'src/test/java'), test_out)
if extra_tests:
    link_tree(extra_tests, test_out)
print('sources.py: %d files of src/main/java in the build' % len(chosen))
