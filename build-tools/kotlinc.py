#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin): compiles the Kotlin sources with the embeddable
Kotlin compiler and the Compose, Parcelize and serialization compiler plugins, which must all be
built for the same compiler.

Usage: kotlinc.py main|test BASEDIR TARGETDIR
main: target/selected-src -> target/classes; test: src/test/java -> target/test-classes (through
target/kotlin-MODE-classes).
Java sources are passed too, so that Kotlin sees them; javac compiles them afterwards.
"""
import glob
import hashlib
import os
import shutil
import subprocess
import sys

MODE, BASE, TARGET = sys.argv[1:4]
KOTLINC = os.path.join(TARGET, "kotlinc")


def jar(prefix):
    return glob.glob(os.path.join(KOTLINC, prefix + "-[0-9]*.jar"))[0]


def sources(folders):
    found = []
    for folder in folders:
        for d, _, files in os.walk(folder):
            found += [os.path.join(d, f) for f in files if f.endswith((".kt", ".java"))]
    return sorted(found)


def main():
    if MODE == "main":
        src_dirs = [os.path.join(TARGET, "selected-src")]
        dest = os.path.join(TARGET, "classes")
        classpath = [dest] + open(os.path.join(TARGET, "classpath-main.txt")).read().split(":")
    else:
        src_dirs = [os.path.join(BASE, "src", "test", "java"),
                    os.path.join(BASE, "stubs", "backend", "java")]
        dest = os.path.join(TARGET, "test-classes")
        classpath = [dest, os.path.join(TARGET, "classes")] + open(
            os.path.join(TARGET, "classpath-test.txt")).read().split(":")
    files = sources(src_dirs)
    if not any(f.endswith(".kt") for f in files):
        return
    stamp = os.path.join(TARGET, "kotlin-%s.stamp" % MODE)
    digest = hashlib.sha1()
    # The R classes' ids are constants the compiler inlines: a change of the resources compiles
    # main again. The tests build on main, so they follow main's stamp, which covers the R classes.
    if MODE == "main":
        inputs = sorted(os.path.join(d, f) for d, _, fs in os.walk(os.path.join(TARGET, "classes"))
                        for f in fs if f == "R.class" or f.startswith("R$"))
    else:
        main_stamp = os.path.join(TARGET, "kotlin-main.stamp")
        inputs = [main_stamp] if os.path.exists(main_stamp) else []
    for f in files + inputs:
        digest.update(f.encode())
        digest.update(open(f, "rb").read())
    digest = digest.hexdigest()
    if os.path.exists(stamp) and open(stamp).read() == digest:
        return
    compiler = [jar(name) for name in (
        "kotlin-compiler-embeddable", "kotlin-stdlib", "kotlin-script-runtime", "kotlin-reflect",
        "kotlin-daemon-embeddable", "trove4j", "kotlinx-coroutines-core-jvm", "annotations")]
    plugins = [jar(name) for name in (
        "kotlin-compose-compiler-plugin-embeddable", "kotlin-parcelize-compiler",
        "kotlin-serialization-compiler-plugin-embeddable")]
    # The compiler leaves its output folder off the class path, where the AARs' classes lie: it
    # writes elsewhere, and the classes are copied over afterwards.
    out = os.path.join(TARGET, "kotlin-%s-classes" % MODE)
    shutil.rmtree(out, ignore_errors=True)
    args = ["-d", out, "-jvm-target", "17", "-no-stdlib", "-no-reflect", "-nowarn",
            "-Xjvm-default=all-compatibility", "-Xsuppress-version-warnings",
            "-Xskip-metadata-version-check",
            "-language-version", "1.9", "-api-version", "1.9",
            "-classpath", ":".join(p for p in classpath if p)]
    args += ["-Xplugin=" + p for p in plugins]
    args += files
    arg_file = os.path.join(TARGET, "kotlinc-%s.args" % MODE)
    with open(arg_file, "w") as f:
        f.write("\n".join('"%s"' % a.replace("\\", "\\\\") for a in args))
    cmd = ["java", "-Xmx6g", "-Xss8m", "-cp", ":".join(compiler),
           "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + arg_file]
    result = subprocess.run(cmd)
    if result.returncode != 0:
        sys.exit("Kotlin compilation failed")
    # Classes copied by the previous run go first, so that a removed source leaves no class.
    copied = os.path.join(TARGET, "kotlin-%s-copied.txt" % MODE)
    if os.path.exists(copied):
        for rel in open(copied).read().split("\n"):
            if rel and os.path.exists(os.path.join(dest, rel)):
                os.remove(os.path.join(dest, rel))
    written = [os.path.relpath(os.path.join(d, f), out) for d, _, fs in os.walk(out) for f in fs]
    shutil.copytree(out, dest, dirs_exist_ok=True)
    open(copied, "w").write("\n".join(written))
    open(stamp, "w").write(digest)


if __name__ == "__main__":
    main()
