#!/usr/bin/env python3
"""Writes res/values/public.xml and ids.xml so that every resource res/ defines keeps the id the
committed R.java gives it. Run it from the project's root after adding or removing a resource."""
import os, re

RES = 'src/main/res/'
R_JAVA = 'src/main/java/com/cymetec/android/coolcalculator/R.java'

ids = {}
kind = None
for line in open(R_JAVA):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        kind = m.group(1)
    m = re.match(r'\s*public static final int (\w+) = (\d+);', line)
    if m and kind != 'styleable':
        ids[(kind, m.group(1))] = int(m.group(2))

defined = set()
for folder in sorted(os.listdir(RES)):
    kind = folder.split('-')[0]
    for name in sorted(os.listdir(RES + folder)):
        path = RES + folder + '/' + name
        if kind == 'values':
            if name in ('public.xml', 'ids.xml'):
                continue
            text = open(path).read()
            defined |= {('string', n) for n in re.findall(r'<string name="(\w+)"', text)}
            defined |= {('attr', n) for n in re.findall(r'<attr name="(\w+)"', text)}
        else:
            defined.add((kind, name.split('.')[0]))
            if name.endswith('.xml'):
                defined |= {('id', n) for n in re.findall(r'@\+id/(\w+)', open(path).read())}

missing = sorted(d for d in defined if d not in ids)
if missing:
    raise SystemExit('not in R.java: %s' % missing)
with open(RES + 'values/public.xml', 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by scripts/resource-ids.py -->\n<resources>\n')
    for kind, name in sorted(defined, key=lambda d: ids[d]):
        out.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (kind, name, ids[(kind, name)]))
    out.write('</resources>\n')
with open(RES + 'values/ids.xml', 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by scripts/resource-ids.py -->\n<resources>\n')
    for kind, name in sorted(defined):
        if kind == 'id':
            out.write('    <item type="id" name="%s" />\n' % name)
    out.write('</resources>\n')
