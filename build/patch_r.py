#!/usr/bin/env python3
"""aapt 1 links against API 29, so fix_aar_res.py drops android: attributes that are newer from the
AARs' styleables. The libraries' code still reads their indexes (e.g. androidx.core's
ColorStateListItem_android_lStar): put each back into every generated R, with the framework's id."""
import os, re, sys

NEWER = {"ColorStateListItem": [("lStar", 0x01010647)]}  # android.R.attr.lStar (API 31)
for dirpath, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f != "R.java":
            continue
        path = os.path.join(dirpath, f)
        text = open(path, encoding="utf-8").read()
        for styleable, attrs in NEWER.items():
            m = re.search(r'(public static (?:final )?int\[\] %s = \{)([^}]*)(\};)' % styleable, text)
            if not m or "_android_%s " % attrs[0][0] in text:
                continue
            ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
            for name, attr_id in attrs:
                pos = sum(1 for i in ids if i < attr_id)
                ids.insert(pos, attr_id)
                text = re.sub(r'(public static (?:final )?int %s_\w+ = )(\d+);' % styleable,
                              lambda x: x.group(1) + str(int(x.group(2)) + (1 if int(x.group(2)) >= pos else 0)) + ';', text)
                text = text[:m.start()] + m.group(1) + "\n            " + ", ".join("0x%08x" % i for i in ids) + "\n        " + m.group(3) + \
                    "\n        public static final int %s_android_%s = %d;" % (styleable, name, pos) + text[m.end():]
                m = re.search(r'(public static (?:final )?int\[\] %s = \{)([^}]*)(\};)' % styleable, text)
        open(path, "w", encoding="utf-8").write(text)
