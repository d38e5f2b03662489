#!/usr/bin/env python3
"""Compares the R.java that aapt writes (-J) with the committed one: every id aapt gives must be R.java's."""
import re, sys
def load(p):
    d = {}; kind = None
    for line in open(p):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m: kind = m.group(1)
        m = re.match(r'\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
        if m: d[(kind, m.group(1))] = int(m.group(2), 0)
    return d
ours, aapt = load(sys.argv[1]), load(sys.argv[2])
bad = [(k, v, ours.get(k)) for k, v in aapt.items() if ours.get(k) != v]
print(len(aapt), 'ids from aapt,', len(bad), 'differ from R.java')
for b in bad[:20]: print(b)
sys.exit(1 if bad or not aapt else 0)
