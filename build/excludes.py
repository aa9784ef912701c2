#!/usr/bin/env python3
"""Rewrites the <excludes> of maven-compiler-plugin in pom.xml: every tracked file under
src/main/java that does not compile yet with what exists.

A fixed point: javac (no source path, so a left-out file can't be pulled in) compiles the
candidates; the files with errors drop out, and the rest is compiled again until none has errors.
Folders where nothing compiles are left out whole. Files of stubs/ and the generated R must compile.

Run from the project root after `mvn -q generate-sources dependency:build-classpath
-Dmdep.outputFile=target/cp.txt`:  python3 build/excludes.py
"""
import os, re, subprocess, sys

FOREVER = [  # copies of classes that jars on the class path hold (README)
    "src/main/java/com/google/common/collect/Lists.java",
    "src/main/java/com/google/common/collect/Sets.java",
    "src/main/java/com/google/zxing/maxicode/MaxiCodeReader.java",
]
ROOTS = ["src/main/java/", "stubs/", "target/generated-sources/r/"]
MARK = "<!-- EXCLUDES: files of the first commit that don't compile yet (README: What the build leaves out) -->\n"


def sources(root):
    for top, _, names in os.walk(root):
        for name in names:
            if name.endswith(".java"):
                yield os.path.join(top, name)


def compile_errors(files):
    os.makedirs("target/fixpoint-out", exist_ok=True)
    with open("target/fixpoint-files.txt", "w") as out:
        out.write("\n".join(files) + "\n")
    lombok = subprocess.run(["find", os.path.expanduser("~/.m2/repository/org/projectlombok/lombok"),
                             "-name", "lombok-*.jar"], capture_output=True, text=True).stdout.split()[0]
    cp = "target/classes:" + open("target/cp.txt").read().strip()
    run = subprocess.run(["javac", "-J-Xmx12g", "-J-Xss8m", "-nowarn", "-encoding", "UTF-8", "--release", "17",
                          "-implicit:none", "-XDshould-stop.ifError=FLOW", "-XDshould-stop.ifNoError=FLOW",
                          "-sourcepath", "", "-processorpath", lombok, "-Xmaxerrs", "1000000",
                          "-d", "target/fixpoint-out", "-cp", cp, "@target/fixpoint-files.txt"],
                         capture_output=True, text=True)
    bad = set(re.findall(r"^(\S+\.java):\d+: error", run.stdout + run.stderr, re.M))
    if run.returncode != 0 and not bad:  # javac died (out of memory): its output lists nothing
        sys.exit("javac failed without errors: " + (run.stdout + run.stderr)[-2000:])
    return bad


def main():
    tracked = set(subprocess.run(["git", "ls-files", "src/main/java/*.java"], capture_output=True,
                                 text=True).stdout.split())
    root = subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True,
                          text=True).stdout.split()[0]
    first = set(f for f in subprocess.run(["git", "ls-tree", "-r", "--name-only", root, "src/main/java"],
                                          capture_output=True, text=True).stdout.split()
                if f.endswith(".java"))
    files = [f for r in ROOTS for f in sources(r) if f not in FOREVER]
    while True:
        bad = compile_errors(files)
        print(len(files), "files,", len(bad), "with errors", flush=True)
        if not bad:
            break
        must = [f for f in bad if not f.startswith("src/main/java/")]
        if must:
            sys.exit("stubs/ or R do not compile: " + " ".join(sorted(must)[:10]))
        files = [f for f in files if f not in bad]
    kept = set(files)
    new = [f for f in sources("src/main/java") if f not in tracked and f not in kept]
    if new:
        print("untracked files that don't compile (leave them out of the commit):", *sorted(new), sep="\n  ")
    rel = lambda p: next(p[len(r):] for r in ROOTS if p.startswith(r))
    kept_dirs = set()
    for f in kept:
        d = os.path.dirname(rel(f))
        while d:
            kept_dirs.add(d)
            d = os.path.dirname(d)
    excludes = set()
    for f in tracked - kept:
        parts = rel(f).split("/")
        pattern = rel(f)
        for i in range(1, len(parts)):
            if "/".join(parts[:i]) not in kept_dirs:
                pattern = "/".join(parts[:i]) + "/**"
                break
        excludes.add(pattern)
    pom = open("pom.xml").read()
    start = pom.index(MARK) + len(MARK)
    end = pom.index("          </excludes>")
    lines = "".join("            <exclude>%s</exclude>\n" % p for p in sorted(excludes))
    open("pom.xml", "w").write(pom[:start] + lines + pom[end:])
    print(len(first & kept), "of", len(first), "first-commit files build")


if __name__ == "__main__":
    main()
