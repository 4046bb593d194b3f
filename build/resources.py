#!/usr/bin/env python3
"""Build step (run by Maven in generate-sources): joins the aar libraries and makes the resources.

- unpacks each aar's classes (and its libs/*.jar) into target/classes, so that they are on the
  compile and test classpath;
- copies each library's res/ to target/aar-res, rewritten for Debian's old aapt (API 29);
- runs aapt: R classes for the app (constant ids) and the libraries, and target/resources.ap_;
- writes com/android/tools/test_config.properties, through which Robolectric finds the app.
"""
import glob, os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
GEN = os.path.join(TARGET, 'generated-sources/r')
APK = os.path.join(TARGET, 'resources.ap_')
LSTAR = '0x01010647'


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', out))


def fix_xml(text, known):
    def unknown(name):
        return name not in known
    # <id name="x"/> is not read by the old aapt
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    # redeclared android: attrs take no format
    text = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r'\1', text)
    # framework attrs newer than API 29
    text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                  lambda m: '' if unknown(m.group(1)) else m.group(0), text)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: '' if unknown(m.group(1)) else m.group(0), text)
    text = re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: '' if unknown(m.group(1)) else m.group(0), text)
    return text


def unpack_aars(known):
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
            for jar in jars:
                tmp = os.path.join(TARGET, 'aar-jars', name + '-' + os.path.basename(jar))
                os.makedirs(os.path.dirname(tmp), exist_ok=True)
                with open(tmp, 'wb') as f:
                    f.write(z.read(jar))
                with zipfile.ZipFile(tmp) as j:
                    for n in j.namelist():
                        if n.endswith('.class') and not n.startswith('META-INF/'):
                            j.extract(n, classes)
            res = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
            if not res:
                continue
            out = os.path.join(TARGET, 'aar-res', name)
            shutil.rmtree(out, ignore_errors=True)
            for n in res:
                dest = os.path.join(out, n)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                data = z.read(n)
                if n.endswith('.xml'):
                    data = fix_xml(data.decode('utf-8'), known).encode('utf-8')
                with open(dest, 'wb') as f:
                    f.write(data)
            res_dirs.append(os.path.join(out, 'res'))
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    return res_dirs, packages


def add_lstar(gen):
    """core reads R.styleable.ColorStateListItem_android_lStar, which the API-29 aapt can't make."""
    for path in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        text = open(path, encoding='utf-8').read()
        m = re.search(r'public static final int\[\] ColorStateListItem = \{\s*([^}]*)\};', text)
        if not m or 'ColorStateListItem_android_lStar' in text:
            continue
        ids = [v.strip() for v in m.group(1).split(',') if v.strip()]
        at = sum(1 for v in ids if int(v, 16) < int(LSTAR, 16))
        ids.insert(at, LSTAR)
        text = text[:m.start(1)] + ', '.join(ids) + ' ' + text[m.end(1):]

        def shift(k):
            n = int(k.group(2))
            return k.group(1) + str(n + 1 if n >= at else n) + ';'
        text = re.sub(r'(public static final int ColorStateListItem_\w+\s*=\s*)(\d+);', shift, text)
        text = text.replace('public static final int ColorStateListItem_android_alpha',
                            'public static final int ColorStateListItem_android_lStar = %d;\n'
                            '        public static final int ColorStateListItem_android_alpha' % at, 1)
        open(path, 'w', encoding='utf-8').write(text)


def main():
    known = framework_attrs()
    res_dirs, packages = unpack_aars(known)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
           '-J', GEN, '-F', APK, '-S', os.path.join(ROOT, 'src/main/res')]
    for r in res_dirs:
        cmd += ['-S', r]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--extra-packages', ':'.join(packages)]
    subprocess.run(cmd, check=True)
    add_lstar(GEN)
    config = os.path.join(TARGET, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (MANIFEST, APK, 'com.renvonex.android.photoeditor'))


if __name__ == '__main__':
    main()
