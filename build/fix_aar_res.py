#!/usr/bin/env python3
"""Rewrites a copy of an AAR's res/ into what Debian's aapt 1 (framework API 29) reads:
<id name/> as <item type="id"/>, <macro> values put in place of @macro/ references,
forward @id/ references in layouts as @+id/, android: attributes without a redefined format, and attributes newer than API 29 left out."""
import os, re, sys, shutil

NEWER = ("lStar", "windowSplashScreen")  # patch_r.py puts styleable indexes back
root = sys.argv[1]
for d in os.listdir(root):
    m = re.search(r'-v(\d+)', d)
    if m and int(m.group(1)) > 29:
        shutil.rmtree(os.path.join(root, d))
macros = {}
for dirpath, _, files in os.walk(root):
    for f in files:
        if f.endswith(".xml") and "values" in dirpath:
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(dirpath, f), encoding="utf-8").read()):
                macros[name] = value.strip()
for dirpath, _, files in os.walk(root):
    for f in files:
        if not f.endswith(".xml"):
            continue
        path = os.path.join(dirpath, f)
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', new)
        new = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<id name="([^"]*)">[^<]*</id>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<attr (format="[^"]*" )?name="(android:[^"]*)"( format="[^"]*")?\s*/>', r'<attr name="\2"/>', new)
        for attr in NEWER:
            new = re.sub(r'\s*<item name="android:%s[^"]*">[^<]*</item>' % attr, '', new)
            new = re.sub(r'\s*<attr name="android:%s[^"]*"\s*/>' % attr, '', new)
            new = re.sub(r'\s+android:%s[A-Za-z]*="[^"]*"' % attr, '', new)
        new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        if "layout" in dirpath:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
