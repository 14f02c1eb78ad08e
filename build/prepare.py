#!/usr/bin/env python3
"""Prepares the Android side of the Maven build (phase generate-sources).

1. Copies src/main/java to target/app-src, less the files that build/left-out.txt lists (the
   first commit's files that do not compile yet) and build/pending.txt lists (new files waiting
   for a class that is still being written).
2. Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes.jar and
   libs/*.jar go into target/aar-classes (with their META-INF/*.kotlin_module, so that Kotlin finds
   their top-level functions), its resources are rewritten where Debian's aapt (v1) cannot read
   them. target/classes starts each build as a fresh copy of target/aar-classes, so that no class
   of a file now left out survives from an earlier build.
3. Packs src/main/res with the AARs' resources into target/resources.ap_ and writes the R
   classes of the app and of every library package to target/generated-sources/r.
4. Writes com/android/tools/test_config.properties, by which Robolectric finds the resources.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.getcwd())
TARGET = os.path.join(BASE, "target")
APP_PACKAGE = "alvovan.kids.learning.games"
# The app's own R namespaces beside APP_PACKAGE: one resource set serves all of them.
OWN_PACKAGES = ["alvovan.kids.learning.games.player", "com.alvovan.lib", "com.alvovan.lib.common"]
# androidx.cardview.R is checked in with fixed ids (res/values/public.xml pins them).
CHECKED_IN_R = {"androidx.cardview"}
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")


def copy_sources():
    src = os.path.join(BASE, "src/main/java")
    dest = os.path.join(TARGET, "app-src")
    left_out = set()
    for listing in ("build/left-out.txt", "build/pending.txt"):
        listing = os.path.join(BASE, listing)
        if not os.path.exists(listing):
            continue
        for line in open(listing):
            line = line.strip()
            if line and not line.startswith("#"):
                left_out.add(line)
    shutil.rmtree(dest, ignore_errors=True)
    for root, _, files in os.walk(src):
        for name in files:
            path = os.path.join(root, name)
            rel = os.path.relpath(path, BASE)
            if rel in left_out:
                continue
            out = os.path.join(dest, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(path, out)


def extract_jar(jar, classes):
    with zipfile.ZipFile(jar) as z:
        for entry in z.namelist():
            if entry.endswith("/"):
                continue
            if entry.startswith("META-INF/") and not entry.endswith(".kotlin_module"):
                continue
            out = os.path.join(classes, entry)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with z.open(entry) as f, open(out, "wb") as o:
                o.write(f.read())


def rewrite_resources(res):
    """The three rewrites that aapt v1 needs to read these AARs' resources."""
    for path in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
        folder = os.path.basename(os.path.dirname(path))
        text = open(path, encoding="utf-8").read()
        new = text
        if folder.startswith("values"):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
            new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
        if folder.startswith("layout"):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def unpack_aars():
    classes = os.path.join(TARGET, "aar-classes")
    os.makedirs(classes, exist_ok=True)
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(TARGET, "aar", name)
        marker = os.path.join(out, ".unpacked")
        if not os.path.exists(marker):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
                if os.path.exists(jar):
                    extract_jar(jar, classes)
            if os.path.isdir(os.path.join(out, "res")):
                rewrite_resources(os.path.join(out, "res"))
            open(marker, "w").close()
        manifest = os.path.join(out, "AndroidManifest.xml")
        if os.path.exists(manifest):
            package = ET.parse(manifest).getroot().get("package")
            if package and package not in CHECKED_IN_R and package not in packages:
                packages.append(package)
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
    shutil.rmtree(os.path.join(TARGET, "classes"), ignore_errors=True)
    shutil.copytree(classes, os.path.join(TARGET, "classes"), copy_function=os.link)
    return packages, res_dirs


def pack_resources(packages, res_dirs):
    r_dir = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(TARGET, "resources.ap_")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
               "-M", MANIFEST, "-S", os.path.join(BASE, "src/main/res")]
    for res in res_dirs:
        command += ["-S", res]
    assets = os.path.join(BASE, "src/main/assets")
    if os.path.isdir(assets):
        command += ["-A", assets]
    command += ["-I", FRAMEWORK_RES, "-J", r_dir, "-F", apk,
                "--extra-packages", ":".join(OWN_PACKAGES + packages)]
    subprocess.run(command, check=True)
    return apk


def write_test_config(apk):
    folder = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


def main():
    copy_sources()
    packages, res_dirs = unpack_aars()
    apk = pack_resources(packages, res_dirs)
    write_test_config(apk)


if __name__ == "__main__":
    main()
