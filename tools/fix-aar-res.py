#!/usr/bin/env python3
"""Rewrites the resources of unpacked AARs into the forms Debian's aapt (aapt 1) reads:
<id name=".."/> becomes <item type="id" name=".."/>; each <macro> is dropped and its uses take
its value; an attribute listed twice in one declare-styleable is kept once, and a platform one
without its format (android:lStar, past API 29, is dropped); a percentage dimen becomes a fraction; a reference to an id
that no file declares with @+id declares it; folders for
API levels past Debian's framework-res.apk are dropped."""
import re, shutil, sys, pathlib

root = pathlib.Path(sys.argv[1])
# Debian's framework-res.apk is API 29: folders for later versions are dropped
for folder in list(root.glob('*/res/*-v*')):
    version = re.search(r'-v(\d+)$', folder.name)
    if version and int(version.group(1)) > 29:
        shutil.rmtree(folder)
values = list(root.glob('*/res/values*/*.xml'))
macros = {}
for path in values:
    for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', path.read_text(encoding='utf-8'), re.S):
        macros[name] = value.strip()
fractions = set()
for path in values:
    fractions.update(re.findall(r'<dimen name="([^"]+)">[0-9.]+%</dimen>', path.read_text(encoding='utf-8')))


def dedupe(match):
    seen = set()

    def keep(attr):
        if attr.group(1) in seen:
            return ''
        seen.add(attr.group(1))
        return attr.group(0)
    return re.sub(r'<attr name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', keep, match.group(0), flags=re.S)


def macro(match):
    value = match.group(1)
    while value.startswith('@macro/'):
        value = macros[value[len('@macro/'):]]
    return value


for path in root.glob('*/res/*/*.xml'):
    text = path.read_text(encoding='utf-8')
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'<macro name="[^"]*">.*?</macro>', '', new, flags=re.S)
    new = re.sub(r'(@macro/[A-Za-z0-9_]+)', macro, new)
    new = re.sub(r'\s*<(attr|item) name="android:lStar"(/>|>[^<]*</item>)', '', new)
    new = re.sub(r'\s*android:lStar="[^"]*"', '', new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<fraction name="\1">\2</fraction>', new)
    for name in fractions:
        new = new.replace('@dimen/' + name + '<', '@fraction/' + name + '<').replace('@dimen/' + name + '"', '@fraction/' + name + '"')
    new = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, new, flags=re.S)
    if not path.parent.name.startswith('values'):
        new = re.sub(r'"@id/', '"@+id/', new)
    if new != text:
        path.write_text(new, encoding='utf-8')
