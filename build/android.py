#!/usr/bin/env python3
"""The Android part of the build, run by the pom in generate-sources.

Unpacks each AAR that Maven copied to target/aar-files, puts its classes.jar (and libs/*.jar)
into target/classes, and makes the R classes and the resource APK that Robolectric reads with
Debian's aapt, from src/main/res and each AAR's res/. Debian's aapt is the first one: each AAR's
res/ is copied and written down to what it reads (ids as items, aapt2 macros inlined, no
duplicate attrs in a styleable, ids
 made where first named, no folders for platform levels past its framework's, nor translations,
no platform attributes its framework lacks).
Usage: android.py <basedir> <target dir>
"""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
FRAMEWORK_LEVEL = 29
SKIPPED_RES = ("support-",)  # pre-AndroidX copies of androidx.core's resources
CHECKED_IN_R = {"com.google.android.exoplayer2.source.smoothstreaming"}


def unpack(target):
    aars, classes = os.path.join(target, "aars"), os.path.join(target, "classes")
    stamp = os.path.join(classes, ".aars")
    done = set(open(stamp).read().split()) if os.path.isfile(stamp) else set()
    os.makedirs(aars, exist_ok=True)
    for f in sorted(glob.glob(os.path.join(target, "aar-files", "*.aar"))):
        name = os.path.basename(f)[:-4]
        d = os.path.join(aars, name)
        if not os.path.isdir(d):
            with zipfile.ZipFile(f) as z:
                z.extractall(d + ".tmp")
            os.rename(d + ".tmp", d)
        if name not in done:
            for j in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
                if os.path.isfile(j):
                    with zipfile.ZipFile(j) as z:
                        z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
            with open(stamp, "a") as s:
                s.write(name + "\n")
    return sorted(glob.glob(os.path.join(aars, "*", "")))


def level(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0


def framework_attrs():
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:attr/(\w+)", dump))


def unknown(name, attrs):
    return name.startswith("android:") and name[8:] not in attrs


def fix_values(path, macros, attrs):
    ET.register_namespace("tools", "http://schemas.android.com/tools")
    ET.register_namespace("xliff", "urn:oasis:names:tc:xliff:document:1.2")
    tree = ET.parse(path)
    root = tree.getroot()
    for child in list(root):
        if child.tag == "id":
            child.tag = "item"
            child.set("type", "id")
        elif child.tag == "dimen" and (child.text or "").strip().endswith("%"):
            child.tag = "item"
            child.set("type", "dimen")
            child.set("format", "fraction")
        elif child.tag == "macro":
            macros[child.get("name")] = (child.text or "").strip()
            root.remove(child)
        elif child.tag == "style":
            for item in list(child):
                if unknown(item.get("name", ""), attrs):
                    child.remove(item)
        elif child.tag == "declare-styleable":
            seen = set()
            for attr in list(child):
                if attr.get("name") in seen or unknown(attr.get("name", ""), attrs):
                    child.remove(attr)
                elif attr.get("name", "").startswith("android:"):
                    attr.attrib.pop("format", None)
                seen.add(attr.get("name"))
    tree.write(path, encoding="utf-8", xml_declaration=True)


def inline_macros(path, macros, attrs):
    text = open(path, encoding="utf-8").read()
    if "/values" not in path:
        text = text.replace('"@id/', '"@+id/')
        text = re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: "" if m.group(1) not in attrs else m.group(0), text)
    for _ in range(5):
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    open(path, "w", encoding="utf-8").write(text)


def copy_res(aar, fixed, attrs):
    src = os.path.join(aar, "res")
    if not os.path.isdir(src) or not os.listdir(src):
        return None
    dst = os.path.join(fixed, os.path.basename(os.path.dirname(aar)))
    if os.path.isdir(dst):
        return dst
    macros = {}
    for folder in os.listdir(src):
        if level(folder) > FRAMEWORK_LEVEL or re.match(r"values-(b\+|[a-z]{2,3}(-|$))", folder):
            continue
        shutil.copytree(os.path.join(src, folder), os.path.join(dst + ".tmp", folder))
        if folder.startswith("values"):
            for f in glob.glob(os.path.join(dst + ".tmp", folder, "*.xml")):
                fix_values(f, macros, attrs)
    for f in glob.glob(os.path.join(dst + ".tmp", "*", "*.xml")):
        inline_macros(f, macros, attrs)
    os.rename(dst + ".tmp", dst)
    return dst


def main(base, target):
    aars, attrs = unpack(target), framework_attrs()
    res, packages = ["-S", os.path.join(base, "src", "main", "res")], ["hk.com.solderia.backend", "hk.com.solderia.ischool.ui"]
    for aar in aars:
        if not os.path.basename(os.path.dirname(aar)).startswith(SKIPPED_RES):
            d = copy_res(aar, os.path.join(target, "aar-res"), attrs)
            if d:
                res += ["-S", d]
        m = re.search(r'package="([^"]+)"', open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8").read())
        rtxt, resdir = os.path.join(aar, "R.txt"), os.path.join(aar, "res")
        # an AAR with no resources has no R class to reference
        has_r = (os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0) or (os.path.isdir(resdir) and os.listdir(resdir))
        if m and has_r and m.group(1) not in packages and m.group(1) not in CHECKED_IN_R:
            packages.append(m.group(1))
    out, fresh = os.path.join(target, "generated-sources", "r"), os.path.join(target, "r.tmp")
    shutil.rmtree(fresh, ignore_errors=True)
    os.makedirs(fresh)
    subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                    "-M", os.path.join(base, "src", "main", "AndroidManifest.xml")] + res +
                   ["-I", FRAMEWORK, "-J", fresh, "--extra-packages", ":".join(packages),
                    "-F", os.path.join(target, "resources.ap_")], check=True)
    # library code reads a platform attribute this framework lacks (e.g. android:lStar) by its
    # styleable index: it reads as the library's own attribute of that name where there is one
    lacking = set()
    for aar in aars:
        rtxt = os.path.join(aar, "R.txt")
        if os.path.isfile(rtxt):
            lacking |= {n for n, a in re.findall(r"int styleable (\w+_android_(\w+)) ", open(rtxt, encoding="utf-8").read()) if a not in attrs}
    for f in glob.glob(os.path.join(fresh, "**", "R.java"), recursive=True):
        text = open(f, encoding="utf-8").read()
        alias = ""
        for n in sorted(lacking):
            m = re.search(r"int %s *= *(\d+);" % n.replace("_android_", "_", 1), text)
            if m and not re.search(r"int %s *=" % n, text):
                alias += "        public static final int %s=%s;\n" % (n, m.group(1))
        open(f, "w", encoding="utf-8").write(text.replace("public static final class styleable {\n", "public static final class styleable {\n" + alias, 1))
    # an R class is only rewritten when it changed, so javac's stale check leaves the rest alone
    for f in glob.glob(os.path.join(fresh, "**", "R.java"), recursive=True):
        dst = os.path.join(out, os.path.relpath(f, fresh))
        if not os.path.isfile(dst) or open(dst, "rb").read() != open(f, "rb").read():
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copyfile(f, dst)


if __name__ == "__main__":
    main(sys.argv[1], sys.argv[2])
