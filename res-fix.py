"""Makes a library AAR's res/ folder readable by Debian's aapt v1 (Android 10), in place.
Usage: python3 res-fix.py <unpacked aar>/res   (android-prep.sh runs it on every AAR before adding it with -S)
- drops qualifier folders for API 30 and up (framework-res here is API 29)
- inlines aapt2-only <macro> definitions into their @macro/ references
- strips android:lStar (API 31) attributes
- drops the format a styleable gives a framework attr (aapt v1 takes it as a second definition)
- gives a fraction dimen (30%) its format, which aapt v1 does not guess
- turns forward @id/ references in layouts into @+id/ (aapt v1 wants ids declared before use)
Tried on com.google.android.material 1.12.0: aapt then stopped only on its own dependencies' missing res.
"""
import os, re, sys, shutil
root = sys.argv[1]
# drop qualifier folders for API 30+ (framework-res here is API 29)
for d in os.listdir(root):
    m = re.search(r'-v(\d+)(-|$)', d)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(os.path.join(root, d))
macros = {}
files = []
for dp, dn, fn in os.walk(root):
    for f in fn:
        if f.endswith('.xml'):
            files.append(os.path.join(dp, f))
for p in files:
    s = open(p, encoding='utf-8').read()
    for name, val in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', s):
        macros[name] = val.strip()
for p in files:
    s = open(p, encoding='utf-8').read()
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
    t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
    t = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', t)
    t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    if os.path.basename(os.path.dirname(p)).startswith('layout'):
        t = t.replace('"@id/', '"@+id/')
    if t != s:
        open(p, 'w', encoding='utf-8').write(t)
