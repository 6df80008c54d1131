#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts each AAR's classes on the class path,
compiles the app's res/ with the AARs' by Debian's aapt, writes R for the app and for each
library package, and points Robolectric at the compiled resources."""
import os, re, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, "target")
aars, unpacked = os.path.join(target, "aars"), os.path.join(target, "aar")
classes, test_classes = os.path.join(target, "classes"), os.path.join(target, "test-classes")
gen = os.path.join(target, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
R_PACKAGE = "com.dzboot.ovpn"

def unpack_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith(".class"):
                jar.extract(name, dest)

res_dirs, libraries = [], []
for aar in sorted(os.listdir(aars)):
    name = aar[:-4]
    out = os.path.join(unpacked, name)
    with zipfile.ZipFile(os.path.join(aars, aar)) as z:
        z.extractall(out)
        dest = test_classes if name.startswith("test-") else classes
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                unpack_jar(z.read(entry), dest)
    res = os.path.join(out, "res")
    if os.path.isdir(res) and os.listdir(res):
        res_dirs.append(res)
        for folder, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml") and os.path.basename(folder).startswith("values"):
                    p = os.path.join(folder, f)
                    text = open(p, encoding="utf-8").read()
                    fixed = re.sub(r"<id\s+name=", '<item type="id" name=', text)
                    if fixed != text:
                        open(p, "w", encoding="utf-8").write(fixed)
    manifest = os.path.join(out, "AndroidManifest.xml")
    rtxt = os.path.join(out, "R.txt")
    if not name.startswith("test-") and os.path.exists(manifest) and os.path.exists(rtxt):
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        libraries.append((pkg, rtxt))

os.makedirs(gen, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(root, "src/main/AndroidManifest.xml"),
       "-S", os.path.join(root, "src/main/res")]
for r in res_dirs:
    cmd += ["-S", r]
assets = os.path.join(root, "src/main/assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["-I", FRAMEWORK, "--custom-package", R_PACKAGE, "-J", gen,
        "--output-text-symbols", target, "-F", os.path.join(target, "resources.ap_")]
subprocess.run(cmd, check=True)

# One small R per library, from its own symbols with the app's final ids.
final = {}
for line in open(os.path.join(target, "R.txt"), encoding="utf-8"):
    kind, type_, name, value = line.rstrip("\n").split(" ", 3)
    final[(type_, name)] = (kind, value)
written = set()
for pkg, rtxt in libraries:
    if pkg in written or pkg == R_PACKAGE:
        continue
    written.add(pkg)
    types = {}
    for line in open(rtxt, encoding="utf-8"):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in final:
            types.setdefault(parts[1], []).append(parts[2])
    out = ["package %s;\n\npublic final class R {" % pkg]
    for type_ in sorted(types):
        out.append("  public static final class %s {" % type_)
        for name in sorted(set(types[type_])):
            kind, value = final[(type_, name)]
            out.append("    public static final %s %s = %s;" % (kind, name, value))
        out.append("  }")
    out.append("}\n")
    d = os.path.join(gen, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w", encoding="utf-8").write("\n".join(out))

config = os.path.join(classes, "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
    f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
