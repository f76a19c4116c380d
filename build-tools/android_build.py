#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, generate-sources).

1. Unpacks each AAR's classes.jar (and libs/*.jar) onto the class path: the main AARs into
   target/classes, the test-only ones into target/test-classes.
2. Rewrites each main AAR's res/ so that Debian's aapt (version 1, API 29 framework) reads it.
3. Runs aapt over src/main/res and the libraries' resources: R for the app and every package that
   the code or a library reads R from (compiled into target/classes), and the resource APK that
   Robolectric loads.
4. Writes com/android/tools/test_config.properties, which points Robolectric at that APK.

Usage: android_build.py BASEDIR TARGETDIR FRAMEWORK_RES_APK
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE, TARGET, FRAMEWORK = sys.argv[1:4]
MAIN_AARS = os.path.join(TARGET, "aar", "main")
ALL_AARS = os.path.join(TARGET, "aar", "all")
WORK = os.path.join(TARGET, "android")
R_OUT = os.path.join(TARGET, "generated-sources", "r")

# Packages the app's code reads R from, beside the app's own package.
CODE_R_PACKAGES = [
    "app", "app.icons", "app.proof.navigation", "app.proofs", "app.res", "app.resources",
    "claims", "com.brarorix.pie.resources", "core", "esim", "io.brarorix.pie.account",
    "io.brarorix.pie.common.core", "io.brarorix.pie.core.resources", "io.brarorix.pie.esim",
    "io.brarorix.pie.home", "io.brarorix.pie.onboarding", "io.brarorix.pie.payout",
    "io.brarorix.pie.proofs", "io.brarorix.pie.refund", "io.brarorix.pie.splash",
    "io.brarorix.pie.stores", "mo", "onboarding", "oy", "proofs", "res", "resources", "theme",
    "yp",
]


def aars(folder):
    if not os.path.isdir(folder):
        return {}
    return {f: os.path.join(folder, f) for f in sorted(os.listdir(folder)) if f.endswith(".aar")}


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with z.open(name) as jar_file:
                    data = jar_file.read()
                tmp = os.path.join(WORK, "tmp.jar")
                with open(tmp, "wb") as out:
                    out.write(data)
                with zipfile.ZipFile(tmp) as jar:
                    for entry in jar.namelist():
                        if entry.endswith("/") or entry.startswith("META-INF/versions/"):
                            continue
                        if entry.startswith("META-INF/") and not entry.endswith(".kotlin_module"):
                            continue
                        target = os.path.join(dest, entry)
                        os.makedirs(os.path.dirname(target), exist_ok=True)
                        with open(target, "wb") as out:
                            out.write(jar.read(entry))


def stamp_ok(name, items):
    digest = hashlib.sha1("\n".join(items).encode()).hexdigest()
    path = os.path.join(WORK, name + ".stamp")
    if os.path.exists(path) and open(path).read() == digest:
        return True, path, digest
    return False, path, digest


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True,
                         text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", out))


QUALIFIER_API = re.compile(r"-v(\d+)(?:-|$)")

# Framework attrs newer than API 29 dropped from declare-styleables: {styleable: {attr, ...}}.
# Library code still reads their R.styleable index fields, so they are put back in R afterwards.
DROPPED = {}


def rewrite_values(text, known_attrs, macros):
    text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<macro\b[^>]*/>", "", text)
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = text.replace('"@id/', '"@+id/')

    def fix_styleable(match):
        body = match.group(0)
        styleable = re.search(r'name="([^"]+)"', body).group(1)
        seen = set()

        def fix_attr(attr):
            tag = attr.group(0)
            name = re.search(r'name="([^"]+)"', tag).group(1)
            if name in seen:
                return ""
            seen.add(name)
            if name.startswith("android:"):
                if name[8:] not in known_attrs:
                    DROPPED.setdefault(styleable, set()).add(name[8:])
                    return ""
                tag = re.sub(r'\s+format="[^"]*"', "", tag)
                if not tag.endswith("/>"):
                    tag = re.sub(r">.*</attr>$", "/>", tag, flags=re.S)
            return tag

        return re.sub(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", fix_attr, body, flags=re.S)

    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", fix_styleable, text, flags=re.S)

    def fix_item(match):
        name = match.group(1)
        if name[8:] not in known_attrs:
            return ""
        return match.group(0)

    text = re.sub(r'<item\s+name="(android:\w+)"[^>]*?(?:/>|>.*?</item>)', fix_item, text,
                  flags=re.S)
    text = re.sub(r'<dimen\s+name="([^"]+)">\s*([-\d.]+%p?)\s*</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def rewrite_xml_file(text, known_attrs, macros):
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    text = text.replace('"@id/', '"@+id/')

    def fix_attr(match):
        return match.group(0) if match.group(1) in known_attrs else ""

    return re.sub(r'\s+android:(\w+)="[^"]*"', fix_attr, text)


def collect_macros(res):
    macros = {}
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                text = open(os.path.join(root, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro\s+name="([^"]+)">(.*?)</macro>', text, re.S):
                    macros[m.group(1)] = m.group(2).strip()
    return macros


def extract_res(aar, dest, known_attrs):
    """Writes the AAR's res/ into dest, rewritten for aapt 1; returns its manifest package."""
    package = None
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if "AndroidManifest.xml" in names:
            manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace")
            m = re.search(r'package="([^"]+)"', manifest)
            package = m.group(1) if m else None
        res_names = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if not res_names:
            return package, False
        for name in res_names:
            folder = name.split("/")[1]
            api = QUALIFIER_API.search(folder)
            if api and int(api.group(1)) >= 30:
                continue
            target = os.path.join(dest, name)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, "wb") as out:
                out.write(z.read(name))
    res = os.path.join(dest, "res")
    macros = collect_macros(res)
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith(".xml"):
                continue
            path = os.path.join(root, f)
            text = open(path, encoding="utf-8").read()
            if os.path.basename(root).startswith("values"):
                text = rewrite_values(text, known_attrs, macros)
            else:
                text = rewrite_xml_file(text, known_attrs, macros)
            open(path, "w", encoding="utf-8").write(text)
    return package, True


def newer_framework_attrs(classpath_file):
    """The ids of the framework attrs, from android-all's android.R$attr (the SDK Robolectric runs)."""
    jar = [j for j in open(classpath_file).read().split(":") if "android-all" in j][0]
    out = subprocess.run(["javap", "-constants", "-cp", jar, "android.R$attr"], capture_output=True,
                         text=True).stdout
    return {m.group(1): int(m.group(2)) for m in re.finditer(r"int (\w+) = (-?\d+);", out)}


def restore_dropped_attrs(r_java, framework_ids):
    """Adds each dropped framework attr back into its styleable array (kept sorted by id, as
    Android requires) and renumbers that styleable's index fields."""
    text = open(r_java, encoding="utf-8").read()
    array = re.compile(r"(public static final int\[\] (\w+)\s*=\s*\{)([^}]*)(\};)")
    field = re.compile(r"public static final int (\w+)\s*=\s*(\d+);")
    pieces, pos = [], 0
    matches = list(array.finditer(text))
    for i, m in enumerate(matches):
        name = m.group(2)
        end = matches[i + 1].start() if i + 1 < len(matches) else text.find("\n    }", m.end())
        extra = [a for a in sorted(DROPPED.get(name, ())) if a in framework_ids]
        if not extra:
            continue
        ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(3))]
        tail = text[m.end():end]
        names = {int(f.group(2)): f.group(1) for f in field.finditer(tail)
                 if f.group(1).startswith(name + "_")}
        entries = [(ids[k], names.get(k)) for k in range(len(ids))]
        entries += [(framework_ids[a], "%s_android_%s" % (name, a)) for a in extra]
        entries.sort(key=lambda e: e[0])
        new_array = m.group(1) + "\n            " + ", ".join("0x%08x" % e[0] for e in entries) + \
            "\n        " + m.group(4)
        index = {n: k for k, (_, n) in enumerate(entries) if n}
        new_tail = field.sub(lambda f: "public static final int %s=%d;" % (f.group(1), index[f.group(1)])
                             if f.group(1) in index else f.group(0), tail)
        new_tail += "".join("        public static final int %s_android_%s=%d;\n" % (name, a, index["%s_android_%s" % (name, a)])
                            for a in extra)
        pieces.append(text[pos:m.start()] + new_array + new_tail)
        pos = end
    pieces.append(text[pos:])
    open(r_java, "w", encoding="utf-8").write("".join(pieces))


def main():
    os.makedirs(WORK, exist_ok=True)
    main_aars = aars(MAIN_AARS)
    test_aars = {k: v for k, v in aars(ALL_AARS).items() if k not in main_aars}

    ok, path, digest = stamp_ok("classes", list(main_aars) + list(test_aars))
    if not ok:
        for aar in main_aars.values():
            unpack_classes(aar, os.path.join(TARGET, "classes"))
        for aar in test_aars.values():
            unpack_classes(aar, os.path.join(TARGET, "test-classes"))
        open(path, "w").write(digest)

    res_inputs = sorted(
        os.path.join(d, f) for d, _, fs in os.walk(os.path.join(BASE, "src", "main", "res"))
        for f in fs)
    res_inputs.append(os.path.join(BASE, "src", "main", "AndroidManifest.xml"))
    stamp_items = list(main_aars) + ["%s:%d" % (p, os.path.getmtime(p)) for p in res_inputs]
    stamp_items.append(open(__file__).read())
    ok, path, digest = stamp_ok("resources", stamp_items)
    if ok:
        return
    known_attrs = framework_attrs()
    lib_res, packages = [], []
    shutil.rmtree(os.path.join(WORK, "res"), ignore_errors=True)
    for name, aar in main_aars.items():
        dest = os.path.join(WORK, "res", name[:-4])
        package, has_res = extract_res(aar, dest, known_attrs)
        if package:
            packages.append(package)
        if has_res:
            lib_res.append(os.path.join(dest, "res"))
    manifest = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
    app_package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    extra = sorted(set(packages + CODE_R_PACKAGES) - {app_package})
    shutil.rmtree(R_OUT, ignore_errors=True)
    os.makedirs(R_OUT)
    apk = os.path.join(WORK, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", R_OUT, "-F", apk,
           "--extra-packages", ":".join(extra), "-S", os.path.join(BASE, "src", "main", "res")]
    for res in lib_res:
        cmd += ["-S", res]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    # The R classes are compiled here, once per change of the resources: as sources they would
    # be several hundred MB for the Kotlin compiler to read.
    r_files = [os.path.join(d, f) for d, _, fs in os.walk(R_OUT) for f in fs if f == "R.java"]
    framework_ids = newer_framework_attrs(os.path.join(TARGET, "classpath-main.txt"))
    for r_java in r_files:
        restore_dropped_attrs(r_java, framework_ids)
    list_file = os.path.join(WORK, "r-sources.txt")
    with open(list_file, "w") as out:
        out.write("\n".join(r_files))
    result = subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d",
                             os.path.join(TARGET, "classes"), "@" + list_file],
                            capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("javac of R failed")
    shutil.rmtree(R_OUT, ignore_errors=True)

    config_dir = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as out:
        out.write("android_merged_manifest=%s\n" % manifest)
        out.write("android_resource_apk=%s\n" % apk)
        out.write("android_custom_package=%s\n" % app_package)
        if os.path.isdir(assets):
            out.write("android_merged_assets=%s\n" % assets)
    open(path, "w").write(digest)


if __name__ == "__main__":
    main()
