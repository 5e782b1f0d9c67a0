#!/usr/bin/env python3
"""git merge driver for sources-excluded.txt: keeps what either side adds and drops what either
side removes, so that parts mended side by side merge without conflicts. Set it up once:
  git config merge.excluded.driver "python3 tools/merge-excluded.py %O %A %B"
"""
import sys

base, ours, theirs = sys.argv[1:4]


def lines(path):
    with open(path) as f:
        return [l.rstrip("\n") for l in f]


o, a, b = lines(base), lines(ours), lines(theirs)
so, sa, sb = set(o), set(a), set(b)
comments = [l for l in a if l.startswith("#")] + [l for l in b if l.startswith("#") and l not in sa]
kept = {l for l in sa | sb if l.strip() and not l.startswith("#") and not (l in so and (l not in sa or l not in sb))}
with open(ours, "w") as f:
    f.write("\n".join(comments + sorted(kept)) + "\n")
